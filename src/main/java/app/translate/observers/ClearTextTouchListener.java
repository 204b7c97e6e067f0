package app.translate.observers;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import midador.estoniantoenglish.ui.main.translate.TranslateFragment;

import app.ids.ResourceIds;

public final class ClearTextTouchListener implements View.OnTouchListener {

  public final TranslateFragment fragment;

  public ClearTextTouchListener(TranslateFragment fragment) {
     this.fragment = fragment;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      float touchX = event.getX();
      float fieldWidth = fragment.findCachedView(ResourceIds.txtOriginalText).getWidth();
      // compound drawables are ordered left, top, right, bottom
      float drawableWidth = ((TextInputEditText) fragment.findCachedView(ResourceIds.txtOriginalText)).getCompoundDrawables()[2]
          .getBounds().width();
      // Both x values are the field's own. Example: with the field 500 wide and a 48-wide right
      // drawable, a release at x 452 or beyond clears the text and consumes the touch.
      if(touchX >= (fieldWidth - drawableWidth)) {
        ((TextInputEditText) fragment.findCachedView(ResourceIds.txtOriginalText)).setText("");
        return true;
      }
    }
    // Any other touch returns false, so the field still receives it and handles it normally.
    return false;
  }
}
