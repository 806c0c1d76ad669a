package com.braroto.login.maps;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.press;
import static com.braroto.AppUnderTest.shownTexts;
import static com.braroto.AppUnderTest.tap;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braroto.AppUnderTest;
import com.braroto.login.R;
import com.braroto.login.maps.vo.ToxoLocationVO;
import com.braroto.login.presentation.activity.card.LoginCardActivity;
import com.braroto.provision.ProvisionJobTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The office map, opened from the login screen by MapActivityAction with the person's
 * position: the offices file comes from the bank into the local database, the list shows its
 * offices nearest first, and a row opens the office's detail (each label once, the buttons with
 * their words), which its close button hides. Google's map itself draws nothing
 * here (no Play services), so no markers or clusters.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeMapJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    /** The map opened from the login screen of a provisioned device, once its list shows the bank's offices. */
    private MapActivity map() throws Exception {
        Activity provisioning = ProvisionJobTest.provision(bank, null);
        waitFor(provisioning::isFinishing);
        Location here = new Location("gps");
        here.setLatitude(42.8730);
        here.setLongitude(-8.5470);
        new MapActivityAction(next(LoginCardActivity.class), new ToxoLocationVO(here)).execute();

        MapActivity map = next(MapActivity.class);
        ListView list = map.findViewById(R.id.listaOficinas);
        waitFor(() -> list.getAdapter().getCount() == bank.state().offices.size() && list.getChildCount() > 0);
        return map;
    }

    @Test
    public void theBanksOfficesAreListedAndARowShowsTheOfficesDetailOnce() throws Exception {
        MapActivity map = map();
        ListView list = map.findViewById(R.id.listaOficinas);
        assertTrue(texts(list), texts(list).startsWith("Oficina Ensanche | A "));

        press(list, "Oficina Principal");

        View detail = map.findViewById(R.id.oficina_info_main_header);
        waitFor(() -> detail.getVisibility() == View.VISIBLE);
        String distance = text(map, R.id.distanceLabel);
        assertTrue(distance, distance.startsWith("A "));
        // each of the office's labels once, every button with its word (no route here: no durations)
        assertEquals(List.of("Oficina Principal", "Rúa do Vilar 1", distance,
                "Lunes a viernes de 8:30 a 19:00, sábados de 9:00 a 13:00", "Pedir cita", "Horario de tarde",
                "Sin cajero", "", "", "andando", "en coche", "Abrir en mapas", "Compartir", "Llamar"), shown(detail));

        tap(map.findViewById(R.id.btnCerrar));
        assertEquals(View.GONE, detail.getVisibility());
        press(list, "Oficina Ensanche");
        waitFor(() -> detail.getVisibility() == View.VISIBLE);
        assertEquals(1, Collections.frequency(shown(detail), "981000002"));
        assertTrue(shown(detail).contains("Con cajero"));
    }

    @Test
    public void askingForAnAppointmentDialsTheBanksNumber() throws Exception {
        // the device's phone app, which takes ACTION_DIAL on tel: numbers
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, dial);
        MapActivity map = map();
        press(map.findViewById(R.id.listaOficinas), "Oficina Principal");
        waitFor(() -> map.findViewById(R.id.oficina_info_main_header).getVisibility() == View.VISIBLE);

        tap(map.findViewById(R.id.tlfnoGeneralButton));

        Intent dialled = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dialled.getAction());
        assertEquals("tel", dialled.getData().getScheme());
        assertTrue(dialled.getData().toString(), dialled.getData().getSchemeSpecificPart().matches("\\+?[0-9 ]{9,}"));
    }

    /** The texts of the views shown at or below this one, in order (AppUnderTest.shownTexts, one a text). */
    private static List<String> shown(View view) {
        List<String> texts = Arrays.asList(shownTexts(view).split(" \\| ", -1));
        return texts.subList(0, texts.size() - 1);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
