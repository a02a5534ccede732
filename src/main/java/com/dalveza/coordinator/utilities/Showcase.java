/*
 * Shows a one-off coach-mark overlay on a target view using the ShowcaseView library and tells the
 * caller when the user closes it. The ORIGIN tag passed in comes back in the callback, so one
 * listener can tell several showcases apart.
 */
package com.dalveza.coordinator.utilities;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.Log;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.SimpleShowcaseEventListener;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.dalveza.coordinator.R;

public class Showcase {

    public static void showCase(ViewTarget viewTarget, String shorDesc, String subDesc, Activity activity, ShowCaseCallBack showCaseCallBack, String ORIGIN ){
        // Any exception while building is caught and ignored, so no overlay appears and the
        // callback never fires.
        try {

            // Body text uses the body-1 size and the title uses the larger headline size, both
            // white and bold.
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG );
            paint.setTextSize( activity.getResources().getDimension(R.dimen.abc_text_size_body_1_material) );
            paint.setColor(Color.WHITE);
            paint.setFakeBoldText(true);

            TextPaint paint2 = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            paint2.setTextSize(activity.getResources().getDimension(R.dimen.abc_text_size_headline_material));
            paint2.setColor(Color.WHITE);
            paint2.setFakeBoldText(true);

            // Touching outside dismisses the overlay, while blockAllTouches keeps touches from
            // reaching the views underneath.
            new ShowcaseView.Builder(activity)
                    .withNewStyleShowcase()
                    .setTarget(viewTarget)
                    .setContentTitle(shorDesc)
                    .setContentText(subDesc)
                    .setContentTextPaint(paint)
                    .setContentTitlePaint(paint2)
                    .hideOnTouchOutside()
                    .setStyle(R.style.CustomShowcaseTheme2)
                    .blockAllTouches()
                    .setShowcaseEventListener(new SimpleShowcaseEventListener() {
                        @Override
                        public void onShowcaseViewDidHide(ShowcaseView showcaseView) {

                            Log.d("MEMO", "MEMO");
                            showCaseCallBack.onClickedShowCaseClose(ORIGIN);
                        }
                    })
                    .build();
        }catch (Exception e){

        }
    }

    public interface ShowCaseCallBack{
        void onClickedShowCaseClose(String ORIGIN);
    }
}
