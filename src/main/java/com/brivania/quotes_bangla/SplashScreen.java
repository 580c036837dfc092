/*
 * Serves as an entry screen that either opens a "link" extra as a view intent and closes, or shows
 * a splash for three seconds and then opens MainActivity. While the splash waits, it listens to a
 * realtime database value and parses it into MyLocalData.AD_CLICK_LIMIT, which the ad gates on
 * other screens compare against the click counter. The handler field holds the delayed move so
 * that onDestroy can cancel it.
 */
package com.brivania.quotes_bangla;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SplashScreen extends AppCompatActivity {

    private static final String TAG = "SplashScreenAd";
    /**
     * Becomes true only after startActivity returns without throwing, so a link that fails to open
     * falls through to the normal splash.
     */
    boolean isLinkAvailable=false;
    Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

//        Check for deep link exist or not
        Intent intent=getIntent();
        if (intent.hasExtra("link")){
            try{
                Bundle bundle=intent.getExtras();
                // If building or starting this intent throws, for example when no app handles the
                // URI, the catch logs it and the splash continues.
                Intent linkIntent=new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString("link")));
                startActivity(linkIntent);
                isLinkAvailable=true;
            }
            catch (Exception e){
                Log.d("link","onCreate: "+e.toString());
            }
        }
        if (isLinkAvailable){
            finish();
        }
        else {
            // setStatusBarColor exists only from API 21 (Lollipop), which is why the call is
            // guarded.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                Window window=getWindow();
                window.setStatusBarColor(getResources().getColor(R.color.sky_blue));
            }

            FirebaseDatabase firebaseDatabase=FirebaseDatabase.getInstance();
            DatabaseReference databaseReference=firebaseDatabase.getReference("Advertisement_Click_Limit");
            // addValueEventListener fires for the current value and again on each later change, so
            // the limit follows edits made while the app runs.
            databaseReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    Log.d(TAG, "onDataChange: "+dataSnapshot.getValue());
                    try{
                        // A value such as "5" sets the limit to 5. A null or non-numeric value
                        // throws, and the limit keeps its previous value.
                        MyLocalData.AD_CLICK_LIMIT=Integer.parseInt(dataSnapshot.getValue().toString());
                    }
                    catch(Exception e){
                        Log.d(TAG, "onDataChange: "+e.toString());
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    Log.d(TAG, "onDataChange: "+databaseError.toString());
                }
            });


            // 3000 ms is the splash duration before MainActivity opens and this screen finishes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(SplashScreen.this, MainActivity.class));
                    finish();
                }
            }, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving before the three seconds pass cancels the move to Main.
        handler.removeCallbacksAndMessages(null);
    }
}
