/*
 * Walks each nested class of R by reflection and checks that every field's id maps back to its own
 * type and name in the packaged resources, so R.drawable.love_1 must resolve to drawable/love_1.
 * The total of 323 must change whenever a resource is added or removed.
 */
package com.welsaza.petme;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

  @Test
  public void everyFieldNamesItsOwnPackagedResource() throws Exception {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    int count = 0;
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName() + "/" + field.getName(),
            resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
        count++;
      }
    }
    assertEquals(323, count);
  }
}
