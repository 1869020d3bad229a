/*
 * Shows a static contributors screen with a toolbar whose up arrow closes it, using an explode
 * enter transition on API 21 and up.
 */
package com.pelretor.eec;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.Explode;
import android.view.MenuItem;

public class Contibuters extends AppCompatActivity
{

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void settransition()
    {
        Explode transition=new Explode();
        transition.setDuration(300);
        getWindow().setEnterTransition(transition);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contibuters);

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
        {
            settransition();
        }
    }
     @Override
    public boolean onOptionsItemSelected(MenuItem item)
     {

         // Returns true only for the up arrow. Other items return false and never reach the
         // superclass handler. On API 21 and up, finishAfterTransition plays the return
         // transition. Older versions fall back to the back-press behaviour.
         boolean taken=false;
        if(item.getItemId()==android.R.id.home)
        {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
            {
                finishAfterTransition();
            }
            else
            {
                onBackPressed();
            }
            taken=true;
        }

            return taken;

     }
}
