/*
 * Hosts four tabs, each running its own animal-list activity inside a TabHost through this
 * ActivityGroup's local activity manager. onCreate must call setupTabHost before any setupTab,
 * because mTabHost is only assigned there. The tabs are added in Farm, Jungle, Pet, Birds order so
 * that each tab's index equals its TabItem constant. After the start tab is selected, a tab-change
 * listener reads the new index, swaps the main layout background and recolors every tab indicator
 * through updateTabindicator. The options menu offers a single share action that sends a link as
 * plain text.
 */
package com.welsaza.petme;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

public class HubActivity extends ActivityGroup {

	/**
	 * These values are tab indices, not ids, and they only line up with the tabs because of the
	 * order of the setupTab calls in onCreate; reordering those calls means renumbering these.
	 */
	private static class TabItem {
		public static final int FARM=0;
		public static final int JUNGLE=1;
		public static final int PET=2;
		public static final int BIRDS=3;
	}

    private TabHost mTabHost;
    /**
     * The main layout whose background is replaced on each tab change.
     */
    private LinearLayout _linearLayout = null;
    private LinearLayout _AnimalsBtnsLayout = null;


    Intent _AnimelListActivity = null;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Create Tab Host layout
        setupTabHost();

        // Get the specific tabs from Tab Host
        Intent intent = new Intent().setClass(this, FarmActivity.class);
        setupTab(new TextView(this), "Farm",R.drawable.selector_tab_farm, intent);

        intent = new Intent().setClass(this, JungleActivity.class);
        setupTab(new TextView(this), "Jungle",R.drawable.selector_tab_jungle, intent);

        intent = new Intent().setClass(this, PetActivity.class);
        setupTab(new TextView(this), "Pet",R.drawable.selector_tab_pet, intent);

        intent = new Intent().setClass(this, BirdsActivity.class);
        setupTab(new TextView(this), "birds",R.drawable.selector_tab_birds, intent);
        
        //Set the background according to the selected tab
        _linearLayout = (LinearLayout)findViewById(R.id.LinearLayoutmain);

        _AnimalsBtnsLayout = (LinearLayout) findViewById(R.id.Animals_btn_LinearLayout);
        
        // The listener is not registered yet, so the indicator for the start tab has to be updated
        // by the explicit call below rather than by onTabChanged.
        mTabHost.setCurrentTab(TabItem.FARM);
        updateTabindicator(TabItem.FARM);

       /**
        * Change the background when each tab is change
        */
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
        {

            @Override
            public void onTabChanged(String tabId) // Change background when tab is change
            {
                // The switch works on the tab index, not on tabId; tabId would be the tag string
                // given to setupTab, for example "birds" for index 3. An index outside 0 to 3 hits
                // no case, so nothing changes.
                int selectedTab = mTabHost.getCurrentTab();
              switch  (selectedTab)
              {
                //Farm tab - set background to Farm background
                case TabItem.FARM:
                	_linearLayout.setBackgroundResource(R.drawable.background_farm);
                                        updateTabindicator(TabItem.FARM);
                    break;
                //Jungle tab - set the background to be Jungle background
                case TabItem.JUNGLE:
                	_linearLayout.setBackgroundResource(R.drawable.background_jungle);
                                        updateTabindicator(TabItem.JUNGLE);
                    break;
                case TabItem.PET:
                	_linearLayout.setBackgroundResource(R.drawable.background_pet);
                    updateTabindicator(TabItem.PET);
                    break;
                case TabItem.BIRDS:
                	_linearLayout.setBackgroundResource(R.drawable.background_bird);
                    updateTabindicator(TabItem.BIRDS);
                    break;
              }//end switch
            }
        });
    }
    
    /**
     * Reads all four indicator views and gives the selected one the "_p" drawable of its own
     * theme, and the other three the plain drawable of that same theme, so the whole strip takes
     * the selected tab's color. For example, selected = PET gives tab_pet_p to index 2 and tab_pet
     * to indices 0, 1 and 3. All four tabs must already be added, and the cast to LinearLayout
     * relies on the root view that createTabView inflates.
     */
    private void updateTabindicator(int selected){
        LinearLayout tabInidcator = (LinearLayout)mTabHost.getTabWidget().getChildTabViewAt(TabItem.FARM);
        LinearLayout tabInidcator1 = (LinearLayout)mTabHost.getTabWidget().getChildTabViewAt(TabItem.JUNGLE);
        LinearLayout tabInidcator2 = (LinearLayout)mTabHost.getTabWidget().getChildTabViewAt(TabItem.PET);
        LinearLayout tabInidcator3 = (LinearLayout)mTabHost.getTabWidget().getChildTabViewAt(TabItem.BIRDS);
        switch  (selected)
        {
            case TabItem.FARM:{
            	tabInidcator.setBackgroundResource(R.drawable.tab_farm_p);
            	tabInidcator1.setBackgroundResource(R.drawable.tab_farm);
                tabInidcator2.setBackgroundResource(R.drawable.tab_farm);
                tabInidcator3.setBackgroundResource(R.drawable.tab_farm);
                break;
            }
            case TabItem.JUNGLE:{
            	tabInidcator.setBackgroundResource(R.drawable.tab_jungle);
            	tabInidcator1.setBackgroundResource(R.drawable.tab_jungle_p);
                tabInidcator2.setBackgroundResource(R.drawable.tab_jungle);
                tabInidcator3.setBackgroundResource(R.drawable.tab_jungle);               
                break;
            }
            case TabItem.PET:{
            	tabInidcator.setBackgroundResource(R.drawable.tab_pet);
            	tabInidcator1.setBackgroundResource(R.drawable.tab_pet);
                tabInidcator2.setBackgroundResource(R.drawable.tab_pet_p);
                tabInidcator3.setBackgroundResource(R.drawable.tab_pet);
                break;
            }
            case TabItem.BIRDS:{
                tabInidcator.setBackgroundResource(R.drawable.tab_birds);
                tabInidcator1.setBackgroundResource(R.drawable.tab_birds);
                tabInidcator2.setBackgroundResource(R.drawable.tab_birds);
                tabInidcator3.setBackgroundResource(R.drawable.tab_birds_p);
                break;
            }            
          }
        
    }
    

    private void setupTabHost() {
        mTabHost = (TabHost)findViewById(android.R.id.tabhost);
        // Tab content here is given as Intents, and a TabHost can only start activities for those
        // when setup receives a LocalActivityManager.
        mTabHost.setup(getLocalActivityManager());
    }
    /**
     * The tag string becomes the tab spec's id, the custom view from createTabView becomes the
     * indicator, and the intent's activity is started inside this group when the tab is shown.
     */
    private void setupTab(final View view, final String tag, int Tabimage, final Intent intent) {
        View tabview = createTabView(mTabHost.getContext(), tag, Tabimage);
        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tag).setIndicator(tabview).setContent(intent);
        mTabHost.addTab(tabSpec);
    }
    private static View createTabView(final Context context, final String text, final int Tabimage) {
        // Inflated with no parent, because the TabHost attaches the returned view itself when it
        // adds the tab.
        View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView1);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Only the image is placed on the indicator; its background is set later by
        // updateTabindicator.
        imageView.setImageResource(Tabimage);
        return view;
      }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.main_menu, menu);
    return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
      // Sends the link as plain text through a system chooser, so the user picks the app that
      // shares it.
      case R.id.share:
          //Share the app link
          Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
          sharingIntent.setType("text/plain");
          sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "http://petapp.example/share");
           startActivity(Intent.createChooser(sharingIntent, "Share with"));
          return true;
      default:
          return super.onOptionsItemSelected(item);
      }
  }  
    
}
