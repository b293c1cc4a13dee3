/*
 * Checks the gas analysis screen under Robolectric with native graphics. Each test types gas
 * readings into the edit fields, clicks the analysis or clear button, and reads back result texts,
 * text colours, a toast or the image view's bitmap. The helpers analyse, view and assertShows
 * carry every test, and duval reduces a case to three gases. setUp builds a fresh activity before
 * each test, so no input or result carries over from one test to the next.
 */
package niks.com.dga;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * All ten input fields; assertStartState expects each one to read "0" before any analysis and
     * after clear.
     */
    private static final int[] INPUTS = {R.id.h2xml, R.id.o2xml, R.id.n2xml, R.id.ch4xml, R.id.c2h4xml,
            R.id.c2h6xml, R.id.c2h2xml, R.id.c3h8xml, R.id.co2xml, R.id.coxml};
    /**
     * The first seven entries follow the same gas order as analyse's arguments, which lets
     * keyGasBoundsAreHighAndTotalIsHighAt720 pair RESULTS[i] with b[i].
     */
    private static final int[] RESULTS = {R.id.h2keyxml, R.id.ch4keyxml, R.id.c2h4keyxml, R.id.c2h6keyxml,
            R.id.c2h2keyxml, R.id.co2keyxml, R.id.cokeyxml, R.id.tdcgkeyxml, R.id.l1ratioxml, R.id.l2ratioxml,
            R.id.l3ratioxml, R.id.duvalxml};
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views exist and clicks
        // are handled.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Types H2, CH4, C2H4, C2H6, C2H2, CO2 and CO (O2, N2 and C3H8 stay 0), then presses Analysis. */
    private void analyse(String h2, String ch4, String c2h4, String c2h6, String c2h2, String co2, String co) {
        // ids and values share an index; O2, N2 and C3H8 are never written, so they keep whatever
        // they hold, which is 0 in a fresh activity.
        int[] ids = {R.id.h2xml, R.id.ch4xml, R.id.c2h4xml, R.id.c2h6xml, R.id.c2h2xml, R.id.co2xml, R.id.coxml};
        String[] values = {h2, ch4, c2h4, c2h6, c2h2, co2, co};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
        // The click analyses whatever the fields hold at that moment, so a second call in one test
        // replaces the first call's results.
        activity.findViewById(R.id.analysis).performClick();
    }

    private TextView view(int id) {
        return (TextView) activity.findViewById(id);
    }

    /**
     * Text and colour are both checked, because a verdict's level shows in its colour: green for
     * NORMAL, blue for HIGH, red for ABNORMAL.
     */
    private void assertShows(int id, String text, int colour) {
        assertEquals(text, view(id).getText().toString());
        assertEquals(colour, view(id).getCurrentTextColor());
    }

    /**
     * Every other gas is set to 0; the tests pass three values that sum to 100, so they read
     * directly as percentages.
     */
    private String duval(String ch4, String c2h4, String c2h2) {
        analyse("0", ch4, c2h4, "0", c2h2, "0", "0");
        return view(R.id.duvalxml).getText().toString();
    }

    private Bitmap image() {
        // The casts rely on the image view holding a BitmapDrawable, both after an analysis and
        // after clear.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageView)).getDrawable()).getBitmap();
    }

    private void assertStartState() {
        for (int id : INPUTS) {
            assertEquals("0", view(id).getText().toString());
        }
        for (int id : RESULTS) {
            assertEquals("", view(id).getText().toString());
        }
    }

    @Test
    public void startsWithZeroInputsAndEmptyResults() {
        assertStartState();
    }

    @Test
    public void keyGasesGiveAVerdictEachAndTheTotalLeavesOutCo2() {
        // The total 570 is 50+200+150+10+60+100; CO2's 3000 is not counted.
        analyse("50", "200", "150", "10", "60", "3000", "100");
        assertShows(R.id.h2keyxml, "50.0  NORMAL", Color.GREEN);
        assertShows(R.id.ch4keyxml, "200.0  HIGH", Color.BLUE);
        assertShows(R.id.c2h4keyxml, "150.0  ABNORMAL- Possible severe local overheating", Color.RED);
        assertShows(R.id.c2h6keyxml, "10.0  NORMAL", Color.GREEN);
        assertShows(R.id.c2h2keyxml, "60.0  ABNORMAL-Overlimit Possible Arcing", Color.RED);
        assertShows(R.id.co2keyxml, "3000.0  HIGH", Color.BLUE);
        assertShows(R.id.cokeyxml, "100.0  NORMAL", Color.GREEN);
        assertShows(R.id.tdcgkeyxml, "570.0  NORMAL", Color.GREEN);
    }

    @Test
    public void ratioMethodGivesSignificanceDiagnosisAndCo2OverCo() {
        // Total 100+500+50+100+0+300 = 1050 is over 720, so the first line reports the ratio
        // method as significant; CO2/CO = 2500/300 ≈ 8.3 lies between 7 and 11, hence the green
        // normal line.
        analyse("100", "500", "50", "100", "0", "2500", "300");
        assertShows(R.id.l1ratioxml, "Since the total TDCG are more than 720ppm the Ratio method is more significant.", Color.RED);
        assertShows(R.id.l2ratioxml, "Slight Overheating <150 C", Color.RED);
        assertShows(R.id.l3ratioxml, "co2/co<=11 or co2/co>=7 Normal temperature in Solid insulation", Color.GREEN);
    }

    @Test
    public void duvalGivesTheZoneAndDrawsThePointInTheTriangle() {
        assertEquals("T1 = Thermal faults of temperature T < 300 C", duval("90", "8", "2"));
        Bitmap triangle = image();
        // The triangle is drawn on a bitmap of 1100 by 1200 pixels.
        assertEquals(1100, triangle.getWidth());
        assertEquals(1200, triangle.getHeight());
        // 90% CH4, 8% C2H4, 2% C2H2 stands at (1050 - 5*90 - 10*2, 50 + 10*(100-90)).
        assertEquals(Color.RED, triangle.getPixel(580, 150));
        assertEquals(Color.BLUE, triangle.getPixel(550, 1050));
        // This pixel lies 150 pixels straight below the red point and is white.
        assertEquals(Color.WHITE, triangle.getPixel(580, 300));
    }

    @Test
    public void clearResetsInputsResultsAndImage() {
        analyse("100", "500", "50", "100", "0", "2500", "300");
        activity.findViewById(R.id.clear).performClick();
        assertStartState();
        // After clear, the image view holds a bitmap one pixel wide whose pixel is white.
        assertEquals(1, image().getWidth());
        assertEquals(Color.WHITE, image().getPixel(0, 0));
    }

    @Test
    public void keyGasBoundsAreHighAndTotalIsHighAt720() {
        // Both rows must read HIGH in blue for every gas, so moving a comparison at either end of
        // a range fails here.
        String[][] bounds = {{"100", "120", "50", "65", "35", "2500", "350"}, {"700", "400", "100", "100", "50", "4000", "570"}};
        for (String[] b : bounds) {
            analyse(b[0], b[1], b[2], b[3], b[4], b[5], b[6]);
            for (int i = 0; i < 7; i++) {
                // Float.parseFloat("100") + "" gives "100.0", which matches the activity's float
                // text followed by two spaces.
                assertShows(RESULTS[i], Float.parseFloat(b[i]) + "  HIGH", Color.BLUE);
            }
        }
        // With CO2 at 0 the total is 100+120+50+65+35+350 = 720, and exactly 720 must already
        // count as HIGH.
        analyse("100", "120", "50", "65", "35", "0", "350");
        assertShows(R.id.tdcgkeyxml, "720.0  HIGH-Indicates decomposition. Establish trend ", Color.RED);
    }

    @Test
    public void ratioCodes() {
        analyse("1000", "50", "10", "20", "0", "0", "0");
        assertEquals("Partial Discharge-Corona", view(R.id.l2ratioxml).getText().toString());
        // CH4/H2 = 3 is code 2.
        analyse("100", "300", "10", "20", "0", "0", "0");
        assertEquals("Slight Overheating <150 C", view(R.id.l2ratioxml).getText().toString());
        // CH4/H2 = 200/100 = 2 here.
        analyse("100", "200", "40", "20", "0", "0", "0");
        assertEquals("Circulating currents in winding", view(R.id.l2ratioxml).getText().toString());
        // Codes 0 0 2 2 match "Arc-- with power flow through" first; the later rule overwrites it.
        analyse("100", "50", "40", "10", "120", "5000", "100");
        assertEquals("Contineous sparking ", view(R.id.l2ratioxml).getText().toString());
        assertShows(R.id.l1ratioxml, "Since the total TCG are less than 720ppm the Ratio method is less significant", Color.BLACK);
        assertShows(R.id.l3ratioxml, "co2/co>11 or co2/co<7 Higher than normal temperature in Solid insulation", Color.RED);
    }

    @Test
    public void duvalZones() {
        assertEquals("PD = Corona partial discharges", duval("100", "0", "0"));
        assertEquals("T2 = Thermal faults, 300 C < T < 700 C", duval("70", "30", "0"));
        assertEquals("T3 = Thermal faults, T > 700 C", duval("40", "58", "2"));
        assertEquals("D1 = Electrical discharges of low energy ", duval("60", "10", "30"));
        assertEquals("D2 = Electrical discharges of high energy", duval("40", "30", "30"));
        // Two different points must both land in the DT zone.
        assertEquals("DT", duval("60", "30", "10"));
        assertEquals("DT", duval("40", "45", "15"));
    }

    @Test
    public void allZeroInputIsNotDefined() {
        // Every field still holds 0 here, so the analysis runs on all-zero input.
        activity.findViewById(R.id.analysis).performClick();
        assertShows(R.id.l2ratioxml, "Not Defined ", Color.BLACK);
        assertEquals("NaN/NaN/NaN", view(R.id.duvalxml).getText().toString());
    }

    @Test
    public void emptyOrNonNumericFieldAsksForNumbersAndKeepsTheResults() {
        analyse("50", "200", "150", "10", "60", "3000", "100");
        // An empty H2 field and a non-numeric CO2 field must raise the toast and leave the results
        // of the previous analysis in place.
        analyse("", "200", "150", "10", "60", "abc", "100");
        assertEquals("Enter a number for each gas", ShadowToast.getTextOfLatestToast());
        assertEquals("50.0  NORMAL", view(R.id.h2keyxml).getText().toString());
    }
}
