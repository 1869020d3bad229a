/*
 * Builds a screen of three grids of tappable tiles plus an animated logo, and returns RESULT_OK to
 * its caller when closed by back or up. onCreate finds the hidden expandable panel, obtains the
 * shared view model and then fills each grid from a pair of parallel key and title lists. The view
 * model and the panel views must exist before the prepare methods run, because they are handed to
 * the adapters. Tile clicks are handled inside the adapters, and the service adapter is given the
 * panel views.
 */
package com.pelretor.eec;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Slide;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelretor.eec.Adapters.AboutUsRecyclerAdapter;
import com.pelretor.eec.Adapters.AboutUsRecyclerAdapter2;
import com.pelretor.eec.Adapters.AboutUsRecyclerAdapterService;
import com.pelretor.eec.AppViewModels.AppViewModel;
import com.pelretor.eec.AppViewModels.AppViewProvider;
import com.pelretor.eec.AppViewModels.Repository;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;

public class AboutUsActivity extends AppCompatActivity {

    RecyclerView socialRecyclerView, appInfoRecyclerView,servicesRecyclerView;
    AppViewModel viewModel;
    LinearLayout expandLayout;
    CircleImageView logoImage;

    /**
     * Each key list is index-aligned with its title list: index i of one and index i of the other
     * describe the same tile, so entries must be added in pairs.
     */
    List<String> serviceKeys = new ArrayList<>();
    List<String> serviceTitles = new ArrayList<>();
    AboutUsRecyclerAdapterService serviceAdapter;

    List<String> socialKeys = new ArrayList<>();
    List<String> socialTitles = new ArrayList<>();
    AboutUsRecyclerAdapter socialAdapter;

    List<String> infoKeys = new ArrayList<>();
    List<String> infoTitles = new ArrayList<>();
    AboutUsRecyclerAdapter2 infoAdapter;

    /**
     * Never assigned in this class, so every adapter receives the int default 0 for both.
     */
    int layoutMode,startPosition;
    TextView expandText,expandTitle;


    /**
     * Adds nine key/title pairs and shows them in a three-column grid, so they fill exactly three
     * rows. The adapter is wrapped in a slide-in-from-right animation adapter.
     */
    private void prepareSocialRecyclerView(){
        socialKeys.add("playstore");
        socialTitles.add("Play Store");

        socialKeys.add("github");
        socialTitles.add("GitHub");

        socialKeys.add("facebook");
        socialTitles.add("Facebook");

        socialKeys.add("twitter");
        socialTitles.add("Twitter");

        socialKeys.add("youtube");
        socialTitles.add("Youtube");

        socialKeys.add("linkedin");
        socialTitles.add("LinkedIn");

        socialKeys.add("gmail");
        socialTitles.add("Gmail");

        socialKeys.add("telegram");
        socialTitles.add("Telegram");

        socialKeys.add("website");
        socialTitles.add("Website");

        socialAdapter=new AboutUsRecyclerAdapter(getApplicationContext(),this,socialTitles,
                socialKeys,startPosition,layoutMode,viewModel);
        socialRecyclerView=(RecyclerView)findViewById(R.id.recyclerAboutUs);
        socialRecyclerView.setAdapter(new SlideInRightAnimationAdapter(socialAdapter));
        socialRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),3));
    }

    /**
     * Two tiles in a two-column grid make a single row. The "agreement" key is shown with the
     * title "Contributors".
     */
    private void prepareAppInfoRecyclerView(){
        infoKeys.add("abouttheapp");
        infoTitles.add("About The App");

        infoKeys.add("agreement");
        infoTitles.add("Contributors");

        infoAdapter=new AboutUsRecyclerAdapter2(getApplicationContext(),this,infoTitles,
                infoKeys,startPosition,layoutMode,viewModel);
        appInfoRecyclerView=(RecyclerView)findViewById(R.id.recyclerAboutUs2);
        appInfoRecyclerView.setAdapter(new SlideInRightAnimationAdapter(infoAdapter));
        appInfoRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),2));
    }

    /**
     * Four service tiles in a two-column grid make two rows. Unlike the other grids, this adapter
     * is set directly without the slide-in wrapper, and it also receives expandLayout, expandTitle
     * and expandText, which onCreate must have looked up first.
     */
    private void prepareRecyclerViewService(){
        serviceKeys.add("web");
        serviceTitles.add("Web App Development");

        serviceKeys.add("software");
        serviceTitles.add("Internet marketing");

        serviceKeys.add("phone");
        serviceTitles.add("Mobile App Development");

        serviceKeys.add("rateapp");
        serviceTitles.add("Telegram Bot Development");

        serviceAdapter=new AboutUsRecyclerAdapterService(getApplicationContext(),this,serviceTitles,
                serviceKeys,startPosition,layoutMode,viewModel,expandLayout,expandTitle,expandText);
        servicesRecyclerView =(RecyclerView)findViewById(R.id.ourService);
        servicesRecyclerView.setAdapter(serviceAdapter);
        servicesRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),2));
    }

    /**
     * Slides the window content up from the bottom over 500 ms; it is only reached on API 21 and
     * later because of the check in onCreate.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private void settransition() {
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.BOTTOM); //can be Gravity.LEFT or Gravity.BOTTOM etc...
        slide.setDuration(500);
        getWindow().setEnterTransition(slide);
    }

    /**
     * Attaches a click listener that plays one randomly chosen animation on the logo for each tap.
     */
    public void Setting_up_Pelretor_Logo(){
        logoImage=(CircleImageView)findViewById(R.id.circularImageLogo);
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Math.random() is in [0,1), so random is 0 to 9. For example, 0.07 gives 0, which
                // has no case and falls to default, so RubberBand plays for 0, 4 and 8, and
                // StandUp for 2 and 6.
                int random= (int) (Math.random()*10);
                switch (random){
                    case 1:{
                        // DropOut is the only effect given 1000 ms; all the others run for 500 ms.
                        YoYo.with(Techniques.DropOut)
                                .duration(1000)
                                .playOn(logoImage);
                        break;
                    }
                    case 2:{
                        YoYo.with(Techniques.StandUp)
                                .duration(500)
                                .playOn(logoImage);
                        break;
                    }
                    case 3:{
                        YoYo.with(Techniques.FlipInX)
                                .duration(500)
                                .playOn(logoImage);
                        break;
                    }
                    case 4:{
                        YoYo.with(Techniques.RubberBand)
                                .duration(500)
                                .playOn(logoImage);
                        break;
                    }
                    case 5:{
                        YoYo.with(Techniques.Shake)
                                .duration(500)
                                .playOn(logoImage);
                        break;
                    }
                    case 6:{
                        YoYo.with(Techniques.StandUp)
                                .duration(500)
                                .playOn(logoImage);
                        break;
                    }
                    case 7:{
                        YoYo.with(Techniques.Bounce)
                                .duration(500)
                                .playOn(logoImage);
                        break;
                    }
                    case 8:{
                        YoYo.with(Techniques.RubberBand)
                                .duration(500)
                                .playOn(logoImage);
                        break;
                    }
                    case 9:{
                        YoYo.with(Techniques.Swing)
                                .duration(500)
                                .playOn(logoImage);
                        break;
                    }
                    default:{
                        YoYo.with(Techniques.RubberBand)
                                .duration(500)
                                .playOn(logoImage);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller sees
        // RESULT_OK when the user leaves by back.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            settransition();
        }

        expandLayout=(LinearLayout)findViewById(R.id.hideAndShow);
        expandText=(TextView)findViewById(R.id.expand_text);
        expandTitle=(TextView)findViewById(R.id.expand_title);
        // The panel starts hidden, and nothing in this class shows it again.
        expandLayout.setVisibility(View.GONE);

        // Must come before the prepare methods, which pass viewModel into each adapter; if it ran
        // later, they would receive null.
        viewModel= ViewModelProviders.of(this,
                new AppViewProvider(new Repository(getApplicationContext()))).get(AppViewModel.class);

        prepareSocialRecyclerView();
        prepareAppInfoRecyclerView();
        prepareRecyclerViewService();

        Setting_up_Pelretor_Logo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // On API 21 and later the activity leaves through finishAfterTransition with the
                // result set here. Older versions go through onBackPressed, which sets the same
                // result again. Every other item returns false without calling the superclass.
                setResult(RESULT_OK);
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                    finishAfterTransition();
                else
                    onBackPressed();
                return true;
        }
        return false;
    }
}
