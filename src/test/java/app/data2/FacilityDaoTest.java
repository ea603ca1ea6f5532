/*
 * Runs FacilityStore and AllergenDao on an in-memory Room database of type Db. The test inserts,
 * queries and deletes facility rows by application id. It then looks up an allergen from a list of
 * ids.
 */
package app.data2;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixravel.database.entities.AllergenDb;
import com.ixravel.database.entities.FacilityEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FacilityDaoTest {
    /** The database the DAOs run on; its implementation is FacilityDaoTest_Db_Impl. */
    public abstract static class Db extends RoomDatabase {
    }

    /**
     * Builds a facility row whose data is a small JSON object holding its id, so a read can be
     * matched to its row.
     */
    private static FacilityEntity facility(String id, String appId) {
        FacilityEntity e = new FacilityEntity();
        e.setId(id);
        e.setApplicationId(appId);
        e.setData("{\"id\":\"" + id + "\"}");
        return e;
    }

    @Test
    public void storesReadsAndDeletesRows() {
        // allowMainThreadQueries is needed because under Robolectric the test runs on the main
        // thread, where Room otherwise refuses queries.
        Db db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Db.class).allowMainThreadQueries().build();
        FacilityStore facilities = new FacilityStore(db);
        facilities.insertFacilities(facility("f1", "app1"), facility("f2", "app1"), facility("f3", "app2"));
        List<FacilityEntity> rows = facilities.findByApplicationId("app1");
        // Only f1 and f2 belong to app1; f3 is under app2.
        assertEquals(2, rows.size());
        assertEquals("{\"id\":\"f1\"}", rows.get(0).getData());
        facilities.deleteByApplicationId("app1");
        assertEquals(0, facilities.findByApplicationId("app1").size());
        // Deleting app1's rows leaves app2's f3 in place.
        assertEquals("f3", facilities.findByApplicationId("app2").get(0).getId());

        AllergenDao allergens = new AllergenDao(db);
        AllergenDb nuts = new AllergenDb();
        nuts.setItemAllergenId("i1");
        nuts.setApplicationId("app1");
        nuts.setId("nuts");
        allergens.insertAllergens(nuts);
        // The lookup takes an id list; milk matches nothing, so the only result is the nuts row.
        assertEquals("i1", allergens.findAllergensByIds("app1", new String[] {"milk", "nuts"}).get(0).getItemAllergenId());
        db.close();
    }
}
