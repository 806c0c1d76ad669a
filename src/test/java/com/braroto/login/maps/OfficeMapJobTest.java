package com.braroto.login.maps;

import static com.braroto.AppUnderTest.next;
import static com.braroto.AppUnderTest.press;
import static com.braroto.AppUnderTest.texts;
import static com.braroto.AppUnderTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

/**
 * The office map (J10), opened from the login screen by MapActivityAction with the person's
 * position: the offices file comes from the bank into the local database, the list shows its
 * offices nearest first, and a row opens the office's detail. Google's map itself draws nothing
 * here (no Play services), so no markers or clusters.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeMapJobTest {

    @Rule
    public final AppUnderTest.Bank bank = new AppUnderTest.Bank();

    @Test
    public void theBanksOfficesAreListedAndARowShowsTheOfficesDetail() throws Exception {
        Activity provisioning = ProvisionJobTest.provision(bank, null);
        waitFor(provisioning::isFinishing);
        Location here = new Location("gps");
        here.setLatitude(42.8730);
        here.setLongitude(-8.5470);
        new MapActivityAction(next(LoginCardActivity.class), new ToxoLocationVO(here)).execute();

        MapActivity map = next(MapActivity.class);
        ListView list = map.findViewById(R.id.listaOficinas);
        waitFor(() -> list.getAdapter().getCount() == bank.state().offices.size() && list.getChildCount() > 0);
        assertTrue(texts(list), texts(list).startsWith("Oficina Ensanche | A "));

        press(list, "Oficina Principal");

        View detail = map.findViewById(R.id.oficina_info_main_header);
        waitFor(() -> detail.getVisibility() == View.VISIBLE);
        assertEquals("Oficina Principal", text(map, R.id.nombreLabel));
        assertEquals("Rúa do Vilar 1", text(map, R.id.addressLabel));
        assertEquals("Lunes a viernes de 8:30 a 19:00, sábados de 9:00 a 13:00", text(map, R.id.horarioLabel));
        assertEquals("981000001", text(map, R.id.tlfnoLabel));
        assertEquals("Sin cajero", text(map, R.id.disponeCajeroText));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
