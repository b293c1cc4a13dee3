/*
 * Takes dissolved gas concentrations typed into ten fields and grades them three ways: fixed
 * limits for each gas, four ratio codes mapped to fault labels, and CH4, C2H4 and C2H2 percentages
 * checked against triangle regions and drawn on a bitmap. The analysis button runs keygasanalysis,
 * rationalysis and duvalanalysis in that order. Each of them reads the text fields again and
 * writes to its own result views. The clear button puts "0" back in every input and blanks the
 * results and the image. A shared interstitial ad is shown or reloaded after both buttons and at
 * startup.
 */
package niks.com.dga;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MainActivity extends AppCompatActivity {
    private AdView mAdView;
    Button analysis,clear;
    /**
     * Input fields, read as floats by the analysis methods; clear resets each one to "0".
     */
    EditText h2,o2,n2,ch4,c2h4,c2h6,c2h2,c3h8,co2,co;
    /**
     * Result views: one grade per key gas, the combined total, two ratio verdicts in l2 and l3
     * plus a significance note in l1, and the triangle verdict.
     */
    TextView h2key,ch4key,c2h4key,c2h6key,c2h2key,co2key,cokey,tdcg,l1,l2,l3,duv;
    private InterstitialAd mInterstitialAd;
    private Button mShowVideoButton;
    private RewardedVideoAd mRewardedVideoAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        h2=findViewById(R.id.h2xml);
        o2=findViewById(R.id.o2xml);
        n2=findViewById(R.id.n2xml);
        ch4=findViewById(R.id.ch4xml);
        c2h4=findViewById(R.id.c2h4xml);
        c2h6=findViewById(R.id.c2h6xml);
        c2h2=findViewById(R.id.c2h2xml);
        c3h8=findViewById(R.id.c3h8xml);
        co2=findViewById(R.id.co2xml);
        co=findViewById(R.id.coxml);
        h2key=findViewById(R.id.h2keyxml);
        ch4key=findViewById(R.id.ch4keyxml);
        c2h4key=findViewById(R.id.c2h4keyxml);
        c2h6key=findViewById(R.id.c2h6keyxml);
        c2h2key=findViewById(R.id.c2h2keyxml);
        co2key=findViewById(R.id.co2keyxml);
        cokey=findViewById(R.id.cokeyxml);
        tdcg=findViewById(R.id.tdcgkeyxml);
        l1=findViewById(R.id.l1ratioxml);
        l2=findViewById(R.id.l2ratioxml);
        l3=findViewById(R.id.l3ratioxml);
        duv =findViewById(R.id.duvalxml);
        analysis=findViewById(R.id.analysis);
        clear=findViewById(R.id.clear);
        // The Mobile Ads SDK is initialised before the banner and interstitial requests below are
        // built.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        // After the user closes an interstitial, a new one is requested so the next button press
        // has one to show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest1);
        }
         // The button is looked up and stored, but no listener is attached to it in onCreate.
         mShowVideoButton = findViewById(R.id.watch_video);

        analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Hide the soft keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // getCurrentFocus can return null when no view has focus, and the empty catch
                    // lets the analysis below run anyway.
                    imm.hideSoftInputFromWindow(MainActivity.this.getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // Each analysis parses the fields again on its own. A field that is empty or not a
                // number makes Float.parseFloat throw before any result is set, so the screen keeps
                // its results and a message asks for numbers.
                try {
                    keygasanalysis();
                    rationalysis();
                    duvalanalysis();
                } catch (NumberFormatException e) {
                    Toast.makeText(MainActivity.this, "Enter a number for each gas", Toast.LENGTH_SHORT).show();
                }
                // Show the interstitial ad if loaded, otherwise load one.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs become "0" rather than empty, so a later analysis still parses every
                // field. With all zeros, each gas grades NORMAL, the ratios come out NaN, and the
                // triangle text shows "NaN/NaN/NaN".
                h2.setText("0");
                o2.setText("0");
                n2.setText("0");
                ch4.setText("0");
                c2h4.setText("0");
                c2h6.setText("0");
                c2h2.setText("0");
                c3h8.setText("0");
                co2.setText("0");
                co.setText("0");
                h2key.setText("");
                ch4key.setText("");
                c2h4key.setText("");
                c2h6key.setText("");
                c2h2key.setText("");
                co2key.setText("");
                cokey.setText("");
                tdcg.setText("");
                l1.setText("");
                l2.setText("");
                l3.setText("");
                duv.setText("");

                // A 1x1 white bitmap takes the place of the last triangle drawing in the
                // ImageView.
                Bitmap blank = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                blank.eraseColor(android.graphics.Color.WHITE);
                ImageView triangle = findViewById(R.id.imageView);
                triangle.setImageBitmap(blank);
                // Show the interstitial ad if loaded, otherwise load one.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }
            }
        });
    }
    /**
     * Grades seven gases, each against two limits. Below the lower limit is green NORMAL, from the
     * lower to the upper limit inclusive is blue HIGH, and above the upper limit is red ABNORMAL.
     * The bands do not overlap, so one branch runs for each gas.
     */
    private void keygasanalysis() {
        float valueh2=Float.parseFloat(h2.getText().toString());
        float valuech4=Float.parseFloat(ch4.getText().toString());float valuec2h4=Float.parseFloat(c2h4.getText().toString());
        float valuec2h6=Float.parseFloat(c2h6.getText().toString());float valuec2h2=Float.parseFloat(c2h2.getText().toString());
        float valueco2=Float.parseFloat(co2.getText().toString());float valueco=Float.parseFloat(co.getText().toString());
        // The total combustible gas sums H2, CH4, C2H4, C2H6, C2H2 and CO and leaves CO2 out. For
        // example, 50+60+20+30+10+200 = 370, which is below 720 and so NORMAL.
        float tcg=valueh2+valuech4+valuec2h4+valuec2h6+valuec2h2+valueco;


        // The text shows the float in Java's form, so an entry of 50 appears as "50.0  NORMAL".
        if(valueh2 < 100){
            h2key.setText(valueh2+"  NORMAL");h2key.setTextColor(Color.GREEN);
        }if(valueh2 >=100  && valueh2 <=700) {
            h2key.setText(valueh2+ "  HIGH");h2key.setTextColor(Color.BLUE);
        }
        if(valueh2 >700) {
            h2key.setText(valueh2+"  ABNORMAL-Overlimit Indicate possible Corona");h2key.setTextColor(Color.RED);
        }if(valuech4 < 120){
            ch4key.setText(valuech4+"  NORMAL");ch4key.setTextColor(Color.GREEN);
            }if(valuech4 >=120  && valuech4 <=400) {
            ch4key.setText(valuech4+ "  HIGH");ch4key.setTextColor(Color.BLUE);
            }if(valuech4 >400) {
            ch4key.setText(valuech4+"  ABNORMAL-Overlimit Possible local Overheating");ch4key.setTextColor(Color.RED);
        }if(valuec2h4 < 50){
            c2h4key.setText(valuec2h4+"  NORMAL");c2h4key.setTextColor(Color.GREEN);
            }if(valuec2h4 >=50  && valuec2h4 <=100) {
            c2h4key.setText(valuec2h4+ "  HIGH");c2h4key.setTextColor(Color.BLUE);
            }if(valuec2h4 >100) {
            c2h4key.setText(valuec2h4+"  ABNORMAL- Possible severe local overheating");c2h4key.setTextColor(Color.RED);
        }if(valuec2h6 < 65){
            c2h6key.setText(valuec2h6+"  NORMAL");c2h6key.setTextColor(Color.GREEN);
            }if(valuec2h6 >=65  && valuec2h6 <=100) {
            c2h6key.setText(valuec2h6+ "  HIGH");c2h6key.setTextColor(Color.BLUE);
            }if(valuec2h6 >100) {
            c2h6key.setText(valuec2h6+"  ABNORMAL-Possible Overheating");c2h6key.setTextColor(Color.RED);
        }if(valuec2h2 < 35){
            c2h2key.setText(valuec2h2+"  NORMAL");c2h2key.setTextColor(Color.GREEN);
            }if(valuec2h2 >=35  && valuec2h2 <=50) {
            c2h2key.setText(valuec2h2+ "  HIGH");c2h2key.setTextColor(Color.BLUE);
            }if(valuec2h2 >50) {
            c2h2key.setText(valuec2h2+"  ABNORMAL-Overlimit Possible Arcing");c2h2key.setTextColor(Color.RED);
            }if(valueco2 < 2500){
            co2key.setText(valueco2+"  NORMAL");co2key.setTextColor(Color.GREEN);
            }if(valueco2 >=2500  && valueco2 <=4000) {
            co2key.setText(valueco2+ "  HIGH");co2key.setTextColor(Color.BLUE);
            }if(valueco2 >4000) {
            co2key.setText(valueco2+"  ABNORMAL-Possible thermal decomposition");co2key.setTextColor(Color.RED);
        }if(valueco < 350){
            cokey.setText(valueco+"  NORMAL");cokey.setTextColor(Color.GREEN);
        }if(valueco >=350  && valueco <=570) {
            cokey.setText(valueco+ "  HIGH");cokey.setTextColor(Color.BLUE);
        }if(valueco >570) {
            cokey.setText(valueco+"  ABNORMAL-Possible thermal decomposition");cokey.setTextColor(Color.RED);
        }if(tcg < 720){
            tdcg.setText(tcg+"  NORMAL");tdcg.setTextColor(Color.GREEN);
        } else {
            tdcg.setText(tcg+ "  HIGH-Indicates decomposition. Establish trend ");tdcg.setTextColor(Color.RED);
        }
    }
/**
 * Fields are parsed again here rather than passed in from keygasanalysis. Float division by zero
 * gives Infinity or NaN instead of throwing, so zero inputs reach the code tests below.
 */
private void rationalysis() {
    float valueh2 = Float.parseFloat(h2.getText().toString());
    float valuech4 = Float.parseFloat(ch4.getText().toString());
    float valuec2h4 = Float.parseFloat(c2h4.getText().toString());
    float valuec2h6 = Float.parseFloat(c2h6.getText().toString());
    float valuec2h2 = Float.parseFloat(c2h2.getText().toString());
    float valueco2 = Float.parseFloat(co2.getText().toString());
    float valueco = Float.parseFloat(co.getText().toString());
    float tcg = valueh2 + valuech4 + valuec2h4 + valuec2h6 + valuec2h2 + valueco;

    // Ratio codes; 8 marks a range that is not classified
    float co2coratio=valueco2/ valueco;float ch4h2ratio = valuech4 / valueh2;int ch4h2code;if(ch4h2ratio <=0.1){ch4h2code=5;}else {ch4h2code=8;}if(ch4h2ratio >0.1 && ch4h2ratio <1){ch4h2code=0;
    }if (ch4h2ratio >=1 && ch4h2ratio <3){
        // CH4/H2 codes: <= 0.1 is 5, above 0.1 and below 1 is 0, 1 up to 3 is 1, and 3 or more is 2.
        // Only NaN keeps 8. For example, CH4 50 with H2 100 gives 0.5, so code 0.
        ch4h2code=1;}if (ch4h2ratio >=3){ch4h2code=2;}
    // When C2H6/CH4 is NaN (both zero), neither test holds and c2h6ch4code stays 8.
    float c2h6ch4ratio=valuec2h6 / valuech4;int c2h6ch4code;if(c2h6ch4ratio<1){c2h6ch4code=0;}else{c2h6ch4code=8;}if (c2h6ch4ratio>=1){c2h6ch4code=1;}
    // c2h4c2h6code is 0 below 1, 1 in [1,3) and 2 from 3 up. Only NaN keeps 8.
    float c2h4c2h6ratio=valuec2h4/valuec2h6;int c2h4c2h6code;if(c2h4c2h6ratio < 1){c2h4c2h6code=0;}else{c2h4c2h6code=8;}if (c2h4c2h6ratio>=1 && c2h4c2h6ratio <3){c2h4c2h6code = 1;}if (c2h4c2h6ratio>= 3){c2h4c2h6code = 2;}
    // c2h2c2h4code starts at 0 for ratios under 0.5. The negated test sends NaN to 8, since NaN < 0.5 is
    // false.
    float c2h2c2h4ratio=valuec2h2/valuec2h4;int c2h2c2h4code = 0;if(!(c2h2c2h4ratio < 0.5)){c2h2c2h4code=8;}if (c2h2c2h4ratio >= 0.5 && c2h2c2h4ratio < 3){c2h2c2h4code = 1;}if (c2h2c2h4ratio >= 3){c2h2c2h4code= 2;}
    // l1 only judges how much weight the ratio result deserves, using the same 720 limit as
    // keygasanalysis.
    if(tcg <720){l1.setText("Since the total TCG are less than 720ppm the Ratio method is less significant");l1.setTextColor(Color.BLACK);
    }if(tcg >=720){l1.setText("Since the total TDCG are more than 720ppm the Ratio method is more significant.");l1.setTextColor(Color.RED);}
    // Default verdict, for code combinations that match no rule below.
    l2.setText("Not Defined ");l2.setTextColor(Color.BLACK);

    // The rules run in order and a later match overwrites l2. For example, H2 100, CH4 60, C2H6
    // 30, C2H4 20 and C2H2 10 give ratios 0.6, 0.5, 0.67 and 0.5. That makes codes 0, 0, 0 and 1,
    // which matches only the flash-over rule.
    if(ch4h2code == 0&&c2h6ch4code == 0&&c2h4c2h6code == 0&&c2h2c2h4code == 0) {l2.setText("Normal Operation");l2.setTextColor(Color.GREEN);}
    if(ch4h2code == 5&&c2h6ch4code == 0&&c2h4c2h6code == 0&&c2h2c2h4code == 0) {l2.setText("Partial Discharge-Corona");l2.setTextColor(Color.RED);}
    // ch4h2code 1 and 2 are grouped here and in the next rule. The rules further down need code 1
    // exactly.
    if((ch4h2code == 1||ch4h2code == 2)&&c2h6ch4code == 0&&c2h4c2h6code == 0&&c2h2c2h4code == 0) {l2.setText("Slight Overheating <150 C");l2.setTextColor(Color.RED);}
    if((ch4h2code == 1||ch4h2code == 2)&&c2h6ch4code == 1&&c2h4c2h6code == 0&&c2h2c2h4code == 0) {l2.setText("Slight Overheating 150-200 C");l2.setTextColor(Color.RED);}
    if((ch4h2code == 0)&&c2h6ch4code == 1&&c2h4c2h6code == 0&&c2h2c2h4code == 0) {l2.setText("Slight Overheating 200-300 C");l2.setTextColor(Color.RED);}
    if((ch4h2code == 0)&&c2h6ch4code == 0&&c2h4c2h6code == 1&&c2h2c2h4code == 0) {l2.setText("General Conductor Overheating");l2.setTextColor(Color.RED);}
    if((ch4h2code == 1)&&c2h6ch4code == 0&&c2h4c2h6code == 1&&c2h2c2h4code == 0) {l2.setText("Circulating currents in winding");l2.setTextColor(Color.RED);}
    if((ch4h2code == 1)&&c2h6ch4code == 0&&c2h4c2h6code == 2&&c2h2c2h4code == 0) {l2.setText("Core and Tank circulating current, Overloaded Joints");l2.setTextColor(Color.RED);}

    if((ch4h2code == 0)&&c2h6ch4code == 0&&c2h4c2h6code == 0&&c2h2c2h4code == 1) {l2.setText("Flash over(Arc) -No power follow through");l2.setTextColor(Color.RED);}
    if((ch4h2code == 0)&&c2h6ch4code == 0&&(c2h4c2h6code== 1||c2h4c2h6code== 2)&&(c2h2c2h4code==1|| c2h2c2h4code == 2)) {l2.setText("Arc-- with power flow through");l2.setTextColor(Color.RED);}
    // This overlaps the previous rule when c2h4c2h6code and c2h2c2h4code are both 2. Because it comes later, it
    // decides that case.
    if((ch4h2code == 0)&&c2h6ch4code == 0&&c2h4c2h6code == 2&&c2h2c2h4code ==2) {l2.setText("Contineous sparking ");l2.setTextColor(Color.RED);}


    if((ch4h2code == 5)&&c2h6ch4code == 0&&c2h4c2h6code == 0&&(c2h2c2h4code==1|| c2h2c2h4code == 2)) {l2.setText("Partial Discharge - corona with tracking ");l2.setTextColor(Color.RED);}

    // co2coratio is CO2 over the co field. Inside [7,11] is green and outside is red, e.g. 2500/300 = 8.33
    // is normal. With co 0 and CO2 above 0, co2coratio is Infinity and shows red. With both 0, co2coratio is NaN,
    // neither branch runs, and l3 stays empty.
    l3.setText("");
    if(co2coratio>11|| co2coratio <7) {l3.setText("co2/co>11 or co2/co<7 Higher than normal temperature in Solid insulation");l3.setTextColor(Color.RED);}
    if(co2coratio<=11 && co2coratio >=7) {l3.setText("co2/co<=11 or co2/co>=7 Normal temperature in Solid insulation");l3.setTextColor(Color.GREEN);}

}
/**
 * Turns CH4, C2H4 and C2H2 into percentages of their own sum, picks a triangle region label for
 * duv, and then draws the triangle with the point markers.
 */
private void duvalanalysis() {

    float valuech4 = Float.parseFloat(ch4.getText().toString());
    float valuec2h4 = Float.parseFloat(c2h4.getText().toString());
    float valuec2h2 = Float.parseFloat(c2h2.getText().toString());
    float duvaltotal=valuech4+valuec2h4+valuec2h2;
    // The three percentages add up to 100. For example, 60, 30 and 10 ppm give 60/30/10. When all
    // three inputs are 0, each percentage is NaN.
    float pch4 =valuech4*100/ (duvaltotal);float pc2h4 =valuec2h4*100/duvaltotal;float pc2h2=valuec2h2*100/duvaltotal;
        // The raw percentages serve as the fallback text. If no region test below holds, as with
        // NaN, this text stays and the text colour is left as it was.
        duv.setText(pch4+"/"+pc2h4+"/"+pc2h2);
        // Region tests run in order and each match overwrites duv. For 60/30/10: C2H4 at 30 fails
        // the T1, T3 and D1 tests, C2H2 at 10 fails the D2 tests, and the first DT test below
        // matches.
        if(pch4>=98) {duv.setText("PD = Corona partial discharges");duv.setTextColor(Color.RED);
        }if(pch4<98 && pc2h4<=20&& pc2h2<=4) {duv.setText("T1 = Thermal faults of temperature T < 300 C");duv.setTextColor(Color.RED);}
        if(pc2h4>20 && pc2h4<50&& pc2h2<=4) {duv.setText("T2 = Thermal faults, 300 C < T < 700 C");duv.setTextColor(Color.RED);}
        if(pc2h4>=50 && pc2h2<=15) {duv.setText("T3 = Thermal faults, T > 700 C");duv.setTextColor(Color.RED);}
        if(pc2h4<=23 && pc2h2>=13) {duv.setText("D1 = Electrical discharges of low energy ");duv.setTextColor(Color.RED);}
        if(pc2h4>23 && pc2h4<=38&& pc2h2>=13 &&  pc2h2<29) {duv.setText("D2 = Electrical discharges of high energy");duv.setTextColor(Color.RED);}
        if(pc2h4>23 && pc2h2>=29) {duv.setText("D2 = Electrical discharges of high energy");duv.setTextColor(Color.RED);}



        // The three DT tests cover the mixed regions between the thermal and discharge zones.
        if(pc2h4<50 && pc2h2<13 &&  pc2h2>4) {duv.setText("DT");duv.setTextColor(Color.RED);}
        if(pc2h4>38 && pc2h2>15&&  pc2h2<29) {duv.setText("DT");duv.setTextColor(Color.RED);}
        if(pc2h4>38 && pc2h4<50 && pc2h2>=13 &&pc2h2<=15) {duv.setText("DT");duv.setTextColor(Color.RED);}


    // Draw the Duval triangle
    Bitmap bitmap = Bitmap.createBitmap(1100, 1200, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.WHITE);
    Canvas canvas = new Canvas(bitmap);

    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStrokeWidth(6);
    paint.setColor(Color.BLUE);
    paint.setStyle(Paint.Style.STROKE);

    canvas.drawLine(50,1050,1050,1050, paint);
    canvas.drawLine(50,1050,550,50, paint);
    canvas.drawLine(1050,1050,550,50, paint);
    // Inner lines split the triangle into the labelled regions drawn further down.
    canvas.drawLine(485,180,675,560, paint);
    canvas.drawLine(275,1050,550+47.5f,405, paint);
    canvas.drawLine(675,560,595,720, paint);
    canvas.drawLine(595,720,760,1050, paint);
    canvas.drawLine(725,700,900,1050, paint);
    canvas.drawLine(725,700,800,550, paint);
    canvas.drawLine(530,90,780,590, paint);
    canvas.drawLine(630,270+20,630+20,270-20, paint);
    canvas.drawLine(540,50+20,540+20,50+20, paint);
    // Tick marks sit at every 20% step along the left side, each 100 pixels right and 200 up from
    // the last, beside the 20 to 80 labels.
    canvas.drawLine(450,250,450+20,250, paint);
    canvas.drawLine(350,450,350+20,450, paint);
    canvas.drawLine(250,650,250+20,650, paint);
    canvas.drawLine(150,850,150+20,850, paint);
    // Ticks on the right side and the base are short slanted strokes at the same 20% spacing.
    canvas.drawLine(650,250,650-8.66f,250+17.32f, paint);
    canvas.drawLine(750,450,750-8.66f,450+17.32f, paint);
    canvas.drawLine(850,650,850-8.66f,650+17.32f, paint);
    canvas.drawLine(950,850,950-8.66f,850+17.32f, paint);
    canvas.drawLine(250,1050,250-8.66f,1050-17.32f, paint);
    canvas.drawLine(450,1050,450-8.66f,1050-17.32f, paint);
    canvas.drawLine(650,1050,650-8.66f,1050-17.32f, paint);
    canvas.drawLine(850,1050,850-8.66f,1050-17.32f, paint);



    // The labels below reuse the blue paint with a thinner stroke. drawText's start and end
    // arguments take the whole string.
    paint.setStrokeWidth(2);
    paint.setTextSize(30);

    canvas.drawText("D1", 0,2, 350, 600, paint);
    canvas.drawText("D2", 0,2, 550,600, paint);
    canvas.drawText("DT", 0,2, 700,600, paint);
    canvas.drawText("T3", 0,2, 830,800, paint);
    canvas.drawText("T2", 0,2, 750,400, paint);
    canvas.drawText("T1", 0,2, 650,200, paint);
    canvas.drawText("PD", 0,2,530,30, paint);
    canvas.drawText("0", 0,1,20,1055, paint);
    canvas.drawText("20", 0,2,110,855, paint);
    canvas.drawText("40", 0,2,210,655, paint);
    canvas.drawText("60", 0,2,310,455, paint);
    canvas.drawText("80", 0,2,410,255, paint);
    canvas.drawText("20", 0,2,660,250, paint);
    canvas.drawText("40", 0,2,760,450, paint);
    canvas.drawText("60", 0,2,860,650, paint);
    canvas.drawText("80", 0,2,960,850, paint);
    canvas.drawText("0", 0,1,1045,1080, paint);
    canvas.drawText("20", 0,2,840,1080, paint);
    canvas.drawText("40", 0,2,640,1080, paint);
    canvas.drawText("60", 0,2,440,1080, paint);
    canvas.drawText("80", 0,2,240,1080, paint);

    // The arrows beside the sides point in the direction each percentage increases, and each
    // carries its gas label.
    drawArrow(paint,canvas, 80, 850, 380, 250);
    canvas.drawText("%CH4", 0,4, 130,555, paint);
    drawArrow(paint,canvas, 725, 250, 1025,850);
    canvas.drawText("%C2H4", 0,5, 895,555, paint);
    drawArrow(paint,canvas, 740,395, 700,395);
    drawArrow(paint,canvas, 640,195,600,195);
    drawArrow(paint,canvas, 840, 1120, 240,1120);
    canvas.drawText("%C2H2", 0,5, 520,1160, paint);
    // drawcir changes the paint to filled red, so it has to come after all the line and text
    // drawing.
    drawcir(paint,canvas,pch4,pc2h4,pc2h2);


    // The ImageView gets the new bitmap on every analysis, replacing the drawing from the previous
    // run.
    ImageView triangle = findViewById(R.id.imageView);
    triangle.setImageBitmap(bitmap);
}
    /**
     * Draws a shaft from start to end plus two 20-pixel head strokes. Both strokes are built
     * unrotated at the tip and then turned about the tip by the shaft angle plus 45 degrees. For a
     * rightward arrow the rotation is 45 degrees, so (-20,0) maps to about (-14.1,-14.1) and
     * (0,20) maps to about (-14.1,14.1), and both strokes trail back from the tip.
     */
    private void drawArrow(Paint paint, Canvas canvas, float startx, float starty, float endx, float endy) {
        paint.setStyle(Paint.Style.STROKE);
        // With ARR_HEIGHT at 0, the first head stroke starts level with the tip before rotation.
        final float ARR_WIDTH = 20, ARR_HEIGHT = 0;

        float arrpoints[] = new float[4];

        arrpoints[0] = endx - ARR_WIDTH;
        arrpoints[1] = endy + ARR_HEIGHT;
        arrpoints[2] = endx;
        arrpoints[3] = endy;

        float arrpoints1[] = new float[4];
        arrpoints1[0] = endx;
        arrpoints1[1] = endy;
        arrpoints1[2] = endx;
        arrpoints1[3] = endy + ARR_WIDTH;

        Matrix mat = new Matrix();
        // atan2 uses screen coordinates, where y grows downward, so the angle matches Matrix's
        // clockwise rotation on the canvas.
        float angle = (float) (Math.atan2(endy - starty, endx - startx)*180 / Math.PI + 45);

        mat.setRotate(angle, endx, endy);

        mat.mapPoints(arrpoints);
        mat.mapPoints(arrpoints1);

        canvas.drawLine(arrpoints[0], arrpoints[1], arrpoints[2], arrpoints[3], paint);
        canvas.drawLine(arrpoints1[0], arrpoints1[1], arrpoints1[2], arrpoints1[3], paint);
        canvas.drawLine(startx, starty, endx, endy, paint);
    }
/**
 * Scales each percentage by 10 from the 50-pixel margin, so 0 to 100% spans the same 1000 pixels
 * as a triangle side. It then draws three filled red circles of radius 5 at positions computed
 * from those values.
 */
private void drawcir(Paint paint, Canvas canvas, float pch4, float pc2h4, float pc2h2) {

    // The style and colour stay on the shared paint after this method returns.
    paint.setStyle(Paint.Style.FILL);

    paint.setColor(Color.RED);
    float x1=50+(100-pch4)*10;float y1=50+pc2h4*10;float x21=50+(100-pc2h2)*10;
    float x21dash=x21*2*-1+1050;
    float y1dash=(y1+2*(1050+y1)/2);
    float xend=(y1dash+x21dash)/2;
    canvas.drawCircle((x1-x21dash)/2,x1,5,paint);
    canvas.drawCircle((xend-x21dash)/2,xend,5,paint);
    canvas.drawCircle((y1dash-x1)/2,x1,5,paint);

}

}
