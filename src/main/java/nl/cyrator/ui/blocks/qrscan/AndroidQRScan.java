/*
 * Android view for a QR scan block: it themes a message label, connects itself to the ScanFragment
 * held by the hosting activity, and shows status text that falls back to a default message. Once
 * listenForScan has stored the receiver and registered this view as the fragment's callback, each
 * decoded code makes the device vibrate and is passed as text to that receiver. The other
 * QRScanView methods show loading, success, error or return text, open a page in the main screen's
 * page frame, or open a URL. Error and return messages go back to the default text after four
 * seconds.
 */
package nl.cyrator.ui.blocks.qrscan;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.zxing.Result;

import java.net.URISyntaxException;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanCustomization;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanTheming;
import nl.cyrator.logic.pages.blocks.qrscan.QRScanView;
import nl.cyrator.logic.pages.blocks.qrscan.receivers.QRScanReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.Util;
import nl.cyrator.ui.activities.content.AndroidContentScreen;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidQRScan extends AndroidBlockView implements QRScanView, CaptureCallBack{
    /**
     * Text restored by reset; it is set only through setButtonText and stays null until then.
     */
    private String defaultMessageText;
    /**
     * Set by listenForScan; result calls it without a null check, so listenForScan must run before
     * any scan result arrives.
     */
    private QRScanReceiver receiver;

    public AndroidQRScan(Context context) {
        super(context);
    }

    public AndroidQRScan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidQRScan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyCustomization(QRScanCustomization customization) {

    }

    @Override
    public void applyTheme(QRScanTheming theming) {
        // Each cast assumes the theming values are the Android colour and font types; any other
        // implementation throws ClassCastException here.
        TextView messageLabel = (TextView) findViewById(R.id.messageLabel);
        messageLabel.setTextColor(((AndroidColor) theming.getMessageColor()).toAndroidColor());
        messageLabel.setTypeface(((AndroidFont) theming.getMessageFont()).getFont());
        messageLabel.setTextSize(((AndroidFont) theming.getMessageFont()).getSize());
        messageLabel.setBackgroundColor(((AndroidColor) theming.getMessageBackground()).toAndroidColor());
    }

    @Override
    public void openBrowser(String url) {
        try {
            // Flags 0 parse the string as an intent URI; the steps below clear any explicit
            // component or selector it carried, so the intent is resolved only by matching its
            // data against installed browsable handlers.
            Intent intent = Intent.parseUri(url, 0);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            // Intent.setSelector exists only from API 15, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                intent.setSelector(null);
            }
            // The action is forced to VIEW whatever action the URI string named.
            intent.setAction(Intent.ACTION_VIEW);
            // If Util.isIntentAvailable returns false the method returns quietly and nothing is
            // opened.
            if(Util.isIntentAvailable(getContext(), intent)){
                getContext().startActivity(intent);
            }
        } catch (URISyntaxException e) {
          // A malformed URL is only printed; the label and the receiver get no feedback.
          e.printStackTrace();
        }
    }

    @Override
    public void setButtonText(String buttonText) {
        // Besides storing the default, this replaces the label text at once.
        this.defaultMessageText = buttonText;
        reset();
    }

    @Override
    public void listenForScan(QRScanReceiver qrScanReceiver) {
        this.receiver=qrScanReceiver;
        // Requires the context to be a FragmentActivity with a ScanFragment in R.id.scanFrame;
        // findFragmentById returns null when no fragment is there, and the next line would then
        // throw.
        ScanFragment sf = (ScanFragment) ((FragmentActivity)getContext()).getSupportFragmentManager().findFragmentById(R.id.scanFrame);
        sf.setCallBack(this);
    }

    @Override
    public void showError(String s) {
        setText(s);
        // The view's postDelayed runs the reset on the UI thread after 4000 ms; each call
        // schedules its own reset, so an earlier timer can replace a newer message before its four
        // seconds are up.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        }, 4000);
    }

    @Override
    public void showLoading(String s) {
        setText(s);
    }

    @Override
    public void showSuccess(String s) {
        setText(s);
    }

    @Override
    public void openPage(final Page page) {
        // The page travels serialized in the bundle under the key "page", which
        // AndroidContentScreen reads back as its argument.
        Bundle bundle = new Bundle();
        bundle.putSerializable("page", page);
        AndroidContentScreen androidContentScreen = new AndroidContentScreen();
        androidContentScreen.setArguments(bundle);
        // The cast needs the context to be AndroidMainScreen; replace swaps out the fragment in
        // page_frame, and because addToBackStack is never called the transaction is not added to
        // the back stack.
        FragmentTransaction transaction = ((AndroidMainScreen) getContext()).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.page_frame, androidContentScreen);
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        transaction.commit();
    }

    @Override
    public void showReturnMessage(String s) {
        setText(s);
        // Same timing as showError: the message stays for 4000 ms, then the default text returns.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        }, 4000);
    }

    @Override
    public void result(Result result) {
        // Vibrates for 500 ms as feedback before the decoded text is handed to the receiver.
        Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(500);
        receiver.receive(result.getText());
    }

    private void reset(){
        setText(defaultMessageText);
    }

    private void setText(String text){
        ((TextView) findViewById(R.id.messageLabel)).setText(text);
    }
}
