/*
 * Adds one phone contact through the contacts provider in three inserts: an empty raw contact
 * first, then a name row and a mobile-number row that both point at that raw contact's id.
 */
package app.support;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactsHelper {
    public static final String NUM = ContactsContract.CommonDataKinds.Phone.NUMBER;
    public static final Uri PHONE_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    public static void addContact(Context context, String name, String number) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        Uri rawContactUri = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, values);
        // The id of the new raw contact is read from the end of the URI that the insert returned.
        long rawContactId = ContentUris.parseId(rawContactUri);

        // The same ContentValues object is reused for each insert, so it is cleared first and each
        // row carries only its own columns.
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);

        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(NUM, number);
        // The number is stored with the mobile phone type.
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);
    }
}
