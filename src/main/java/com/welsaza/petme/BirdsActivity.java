package com.welsaza.petme;

import android.os.Bundle;
import android.widget.LinearLayout;

public class BirdsActivity  extends AnimelListActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
      //Set the scrolling background to be Birds background
      //frame_birds
      LinearLayout iv = (LinearLayout) findViewById(R.id.Animals_btn_LinearLayout); // get linear holder
      iv.setBackgroundResource(R.drawable.frame_birds);
       
      //activate the Birds Tab 
      handleTabPress(BIRDS,R.drawable.btn_selector_birds);
      
  }     
   
 
}
