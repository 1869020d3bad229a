#!/usr/bin/env bash
# Checks src/main/res with aapt against the unpacked AARs, writing R into a throw-away folder.
cd "$(dirname "$0")/.."
out=$(mktemp -d); args=()
for d in target/aar-unpacked/*/res; do args+=(-S "$d"); done
aapt package -f -m -J "$out" -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk && echo "aapt OK: R in $out"
