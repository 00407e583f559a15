package com.welsaza.petme;

import android.os.Bundle;
import android.widget.LinearLayout;

public class FarmActivity extends AnimelListActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
     
      //Set the scrolling background to be Farm background
      //frame_farm
      LinearLayout iv = (LinearLayout) findViewById(R.id.Animals_btn_LinearLayout); // get linear holder
      iv.setBackgroundResource(R.drawable.frame_farm);
      
      //activate the Farm Tab 
      handleTabPress(FARM,R.drawable.btn_selector_farm);
      
      
  }

}
