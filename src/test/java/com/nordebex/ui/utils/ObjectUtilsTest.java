/*
 * Round-trips User objects and lists through ObjectUtils on Robolectric's app files. Reading an
 * unsaved object returns the very instance passed in as default, and an unsaved list reads as
 * null. A saved User lands in a file named after its class plus .json. A list saved without a key
 * reads back through getObject given a list of the same element type.
 */
package com.nordebex.ui.utils;

import com.brisaria.jst.mch.common.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class ObjectUtilsTest {

    @Test
    public void savedObjectsAndListsReadBackEncrypted() throws Exception {
        User fresh = new User();
        assertSame(fresh, ObjectUtils.getObject(fresh));
        assertNull(ObjectUtils.getListObject(new User(), "users"));

        User user = new User();
        user.setAccount("13800000001");
        user.setToken("t-1");
        ObjectUtils.saveObject(user);
        assertEquals("t-1", ObjectUtils.getObject(new User()).getToken());
        String stored = new String(java.nio.file.Files.readAllBytes(
                RuntimeEnvironment.getApplication().getFileStreamPath(User.class.getName() + ".json").toPath()));
        // The token must not appear in plain text in the file; that is how the encryption is
        // checked.
        assertFalse(stored.contains("t-1"));

        User other = new User();
        other.setAccount("13900000002");
        ObjectUtils.saveObject(Arrays.asList(user, other), "users");
        List<User> users = ObjectUtils.getListObject(new User(), "users");
        assertEquals(2, users.size());
        assertEquals("13900000002", users.get(1).getAccount());

        ObjectUtils.saveObject(new ArrayList<>(users));
        List<User> read = ObjectUtils.getObject(new ArrayList<>(Arrays.asList(new User())));
        assertEquals("13900000002", read.get(1).getAccount());
    }
}
