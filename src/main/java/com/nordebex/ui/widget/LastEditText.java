/*
 * EditText that, each time it gains or loses focus, moves the cursor to the end of its trimmed
 * text 50 ms later. Every constructor installs the same private listener, so a later
 * setOnFocusChangeListener call replaces it and ends this behaviour.
 */
package com.nordebex.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/***
 * 光标去最后的EditText
 */
public class LastEditText extends AppCompatEditText {
   public LastEditText(Context context) {
      super(context);
      initView();
   }

   private void initView(){
      lastFocusListener = new LastFocusListener();
      setOnFocusChangeListener(lastFocusListener);
   }

   public LastEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
      initView();
   }

   public LastEditText(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initView();
   }

   LastFocusListener lastFocusListener;
   /**
    * Posts with a new Handler on the calling thread's looper, so the cursor moves after the focus
    * callback returns.
    */
   private class LastFocusListener implements OnFocusChangeListener  {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
         new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               // Uses the trimmed length, e.g. "ab  " puts the cursor at 2, before the trailing
               // spaces.
               setSelection(getText().toString().trim().length());
            }
         }, 50);
      }
   }


}
