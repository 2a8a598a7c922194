/*
 * Reads the employment form master rows through EmployFormDao and checks that the first two come
 * back with codes 01 and 02, in that order.
 */
package net.raldarel.recruit.ds;

import static org.junit.Assert.assertEquals;

import net.raldarel.recruit.ds.master.dao.EmployFormDao;
import net.raldarel.recruit.dto.master.EmployFormDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The master tables that MasterContentProvider builds from assets/sql, read through their DAOs. */
@RunWith(RobolectricTestRunner.class)
public class MasterDataTest {

    @Test
    public void employFormsAreReadInTheirOrder() {
        // Fewer than two rows makes get throw IndexOutOfBoundsException rather than fail an
        // assertion.
        ArrayList<EmployFormDto> forms = new EmployFormDao(RuntimeEnvironment.getApplication()).findAll();

        assertEquals("01", forms.get(0).employFrmCd);
        assertEquals("02", forms.get(1).employFrmCd);
    }
}
