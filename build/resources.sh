#!/usr/bin/env bash
# Android build step for Maven (generate-sources): unpacks each AAR that the dependency plugin
# copied to target/aar, puts its classes on the class path (target/classes; those of the test-only
# AARs in target/aar-test on the test class path), and runs aapt once
# over the app's and every AAR's res/ to write R for the app and each library package, and the
# resource package that Robolectric reads through test_config.properties. Its assets/ holds
# database.db, the bundled database that sqlite3 makes from src/main/database/database.sql.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar-unpacked" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/assets" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$t"/aar/*.aar; do
  d="$t/aar-unpacked/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  # unzip exits 11 where a jar has no META-INF/ to leave out.
  [ ! -f "$d/classes.jar" ] || unzip -qq -o "$d/classes.jar" -d "$t/classes" -x 'META-INF/*' || [ $? -eq 11 ]
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
for aar in "$t"/aar-test/*.aar; do
  [ -f "$t/aar/$(basename "$aar")" ] && continue
  unzip -p "$aar" classes.jar > "$t/aar-unpacked/test-classes.jar"
  unzip -qq -o "$t/aar-unpacked/test-classes.jar" -d "$t/test-classes" -x 'META-INF/*' || [ $? -eq 11 ]
done
rm -f "$t/assets/database.db"
sqlite3 "$t/assets/database.db" < src/main/database/database.sql
aapt package -f -m -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -A "$t/assets" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.pelretor.eec
PROPS
