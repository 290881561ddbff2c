/*
 * Tests two standalone pieces under Robolectric: a streaming ZIP reader that walks local file
 * headers, and the permission and activity-result contracts. The ZIP test builds a two-entry
 * archive in memory. It then expects the entries back in write order, the first entry's data, and
 * an end-of-archive marker after the last one. The permission test grants the two permissions one
 * at a time through the application shadow and checks the synchronous answer after each grant. It
 * then feeds hand-built result intents to parseResult.
 */
package com.belvalor.android

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import app.result.contract.RequestMultiplePermissions
import app.result.contract.StartActivityForIntentResult
import assetpacks.ZipStreamReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class StandaloneJobsTest {
    @Test
    fun zipStreamReaderReadsTheEntriesInOrderThenTheEndOfTheArchive() {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            for ((name, text) in listOf("a.txt" to "hello", "dir/b.bin" to "0123456789")) {
                val data = text.toByteArray()
                zip.putNextEntry(ZipEntry(name).apply {
                    // ZipOutputStream rejects a STORED entry unless its size and CRC are set
                    // before putNextEntry. Storing without compression also makes compressedSize
                    // the raw text length, 5 for "hello" and 10 for "0123456789".
                    method = ZipEntry.STORED; size = data.size.toLong(); compressedSize = size; crc = CRC32().apply { update(data) }.value
                })
                zip.write(data)
            }
        }
        val reader = ZipStreamReader(ByteArrayInputStream(bytes.toByteArray()))
        val first = reader.nextEntry
        assertEquals("a.txt" to 5L, first.name to first.compressedSize)
        assertEquals("hello", String(reader.readBytes()))
        val second = reader.nextEntry
        assertEquals("dir/b.bin" to 10L, second.name to second.compressedSize)
        // After the second entry's data comes the central directory rather than another local
        // header, so the reader reports end of archive here.
        assertTrue(reader.nextEntry.isEndOfArchive)
    }

    @Test
    fun permissionContractsAnswerFromTheGrantsAndParseResultIntents() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val contract = RequestMultiplePermissions()
        val wanted = arrayOf(CAMERA, ACCESS_FINE_LOCATION)
        shadowOf(activity.application).grantPermissions(CAMERA)
        // With only CAMERA granted, getSynchronousResult returns null instead of a map of answers.
        assertNull(contract.getSynchronousResult(activity, wanted))
        shadowOf(activity.application).grantPermissions(ACCESS_FINE_LOCATION)
        assertEquals(mapOf(CAMERA to true, ACCESS_FINE_LOCATION to true), contract.getSynchronousResult(activity, wanted)!!.value)

        // The grant results are added by hand in the same order as the requested names, granted
        // then denied, and parseResult pairs them by position.
        val result = contract.createIntent(activity, wanted).putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        assertEquals(mapOf(CAMERA to true, ACCESS_FINE_LOCATION to false), contract.parseResult(result, Activity.RESULT_OK))
        // A cancelled result gives an empty map even though the same grant extras are present.
        assertEquals(emptyMap<String, Boolean>(), contract.parseResult(result, Activity.RESULT_CANCELED))

        val data = Intent("done")
        val answer = StartActivityForIntentResult().parseResult(data, Activity.RESULT_OK)
        assertEquals(Activity.RESULT_OK, answer.resultCode)
        assertSame(data, answer.data)
    }
}
