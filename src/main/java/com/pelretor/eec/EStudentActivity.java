/*
 * Opens one of two university web portals inside the app, chosen by the "Open" intent extra, and
 * sets the toolbar and header title to match. MyWebChromeClient passes page load progress to the
 * progress bar, whose maximum is set to 100 to match the 0–100 values WebView reports. Pulling
 * down on the swipe layout reloads the current page.
 */
package com.pelretor.eec;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;

public class EStudentActivity extends AppCompatActivity{
    AppViewModel viewModel;
    ProgressBar progressBar;
    WebView webView;
    TextView title;
    SwipeRefreshLayout swipeRefresh;

    /**
     * An inner (non-static) class, so it can reach the activity's progressBar field.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view ,int newProgress){
            progressBar.setProgress(newProgress);
            super.onProgressChanged(view,newProgress);
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estudent);
        viewModel = ViewModelProviders.of(this, new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);
        String openedPage = getIntent().getStringExtra("Open");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(100);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        title = findViewById(R.id.title);
        webView = findViewById(R.id.webview);
        webView.setWebChromeClient(new MyWebChromeClient());
        // Links and redirects load in this view instead of the browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(true);
        // Hardware layers are used from KitKat on, and software rendering on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE,null);
        else
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        // Any other value loads no page and leaves the default titles; a missing extra makes
        // equals throw a NullPointerException.
        if (openedPage.equals("E-Student")) {
            webView.loadUrl("https://estudent.astu.edu.et");
            getSupportActionBar().setTitle(R.string.e_student);
            title.setText(getResources().getString(R.string.e_student));
        }
        else if (openedPage.equals("Dormitory")) {
            webView.loadUrl("https://sis.astu.edu.et");
            getSupportActionBar().setTitle(R.string.dormitory);
            title.setText(getResources().getString(R.string.dormitory));
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webView.reload();
                // The refresh spinner is hidden as soon as the reload starts; loading progress is
                // shown by the progress bar instead.
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow simply closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
