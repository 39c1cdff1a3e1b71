/*
 * Exercises AssetPackManagerWrapper against Play Core's local testing, with pack APKs written to
 * disk instead of fetched from the store. One wrapper is built in the first @Before and shared by
 * every test, and each test works on its own pack from PACKS. download() polls the shared statuses
 * list until a completed status arrives. Queries and path look-ups then check what the wrapper
 * reports before and after delivery.
 */
package com.unity3d.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.brirefen.sdk.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Plays Unity's player, and the Play Store's part through Play Core's local testing: the packs are
 * laid out as the store would deliver them. Play Core keeps the first application it is given for
 * the whole run, so they are laid out once, in that application's folders, a pack for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetPackManagerWrapperTest {
    private static final String[] PACKS = {"download_pack", "query_pack", "path_pack"};
    /**
     * Static because JUnit creates a new test instance for each method. The instance fields below
     * are rebuilt per test, so statuses starts empty every time.
     */
    private static AssetPackManagerWrapper wrapper;
    private final List<Integer> statuses = new ArrayList<>();
    /**
     * Keeps only the status argument of each report, in arrival order.
     */
    private final IAssetPackManagerDownloadStatusCallback callback = (name, status, totalBytes, bytesDownloaded, transferProgress, errorCode) -> statuses.add(status);

    @Before
    public void layOutPacks() throws Exception {
        // True only for the first test of the run; every later test reuses this wrapper and the
        // packs written then.
        if (wrapper == null) {
            wrapper = (AssetPackManagerWrapper) AssetPackManagerWrapper.getInstance(layOut(PACKS));
        }
    }

    // Does the store's part: local testing turned on, and each pack's APK where Play Core reads it.
    static Application layOut(String... packs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        // The value names the folder under the external files directory that is created below;
        // both must use the same name.
        metaData.putString("local_testing_dir", "local_testing");
        // Writes the meta-data into the package info that Robolectric's package manager serves, in
        // place of a manifest entry.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        File dir = new File(app.getExternalFilesDir(null), "local_testing");
        dir.mkdirs();
        // Every pack holds the same bytes, and pathAndRemove reads them back through the reported
        // path.
        byte[] data = "level one".getBytes();
        for (String pack : packs) {
            // Each pack becomes <pack>-master.apk, for example path_pack-master.apk. Closing the
            // stream at the end of the try writes the zip's central directory, without which the
            // file is no readable archive.
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, pack + "-master.apk")))) {
                // Play Core reads the assets of a pack in place, so they are stored, not deflated.
                ZipEntry entry = new ZipEntry("assets/level1.txt");
                // ZipOutputStream rejects a STORED entry unless its size and CRC-32 are set before
                // putNextEntry, so both are computed from the data first.
                CRC32 crc = new CRC32();
                crc.update(data);
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(data.length);
                entry.setCrc(crc.getValue());
                zip.putNextEntry(entry);
                zip.write(data);
            }
        }
        return app;
    }

    /**
     * The wait watches the shared statuses list, not downloadCallback. Any 4 already in that list
     * ends it at once.
     */
    private void download(String pack, IAssetPackManagerDownloadStatusCallback downloadCallback) throws InterruptedException {
        wrapper.a(new String[]{pack}, downloadCallback);
        TestSdk.idleUntil(() -> statuses.contains(4));
    }

    @Test
    public void downloadReportsUntilCompleted() throws Exception {
        List<Integer> registered = new ArrayList<>();
        List<Integer> unregistered = new ArrayList<>();
        // The assertions expect this callback to see exactly the statuses the download callback
        // sees, in the same order.
        wrapper.a((IAssetPackManagerDownloadStatusCallback) (name, status, totalBytes, bytesDownloaded, transferProgress, errorCode) -> registered.add(status));
        // The object returned here goes straight back into wrapper.a, and this callback is then
        // expected to see nothing.
        Object listener = wrapper.a((IAssetPackManagerDownloadStatusCallback) (name, status, totalBytes, bytesDownloaded, transferProgress, errorCode) -> unregistered.add(status));
        wrapper.a(listener);
        download("download_pack", callback);
        assertEquals(4, (int) statuses.get(statuses.size() - 1));
        assertEquals(statuses, registered);
        assertEquals(List.of(), unregistered);
        // After completion the wrapper is expected to hold no downloading pack and no status
        // listener.
        assertTrue(wrapper.downloadingPacks.isEmpty());
        assertNull(wrapper.statusListener);
        // A completed pack is reported as it is, with nothing fetched.
        statuses.clear();
        download("download_pack", callback);
        // A pack already delivered is expected to give exactly one report, the completed status.
        assertEquals(List.of(4), statuses);
    }

    @Test
    public void queryGivesEachPackState() throws Exception {
        List<int[]> results = new ArrayList<>();
        // Each answer adds two arrays, statuses then error codes. Three queries therefore fill six
        // slots: 0–1 for the first, 2–3 for the second and 4–5 for the third.
        IAssetPackManagerStatusQueryCallback query = (totalBytes, names, packStatuses, errorCodes) -> {
            results.add(packStatuses);
            results.add(errorCodes);
        };
        // Asked before the download, with the name twice. The expected {8, 8} has one entry per
        // name given, so duplicates are not merged.
        wrapper.a(new String[]{"query_pack", "query_pack"}, query);
        download("query_pack", callback);
        wrapper.a(new String[]{"query_pack"}, query);
        wrapper.a(new String[]{"unknown_pack"}, query);
        // Six entries means all three queries have answered. The indexes assume answers arrive in
        // the order asked.
        TestSdk.idleUntil(() -> results.size() == 6);
        assertArrayEquals(new int[]{8, 8}, results.get(0));
        assertArrayEquals(new int[]{4}, results.get(2));
        // Index 5 is the error-code array of the unknown-pack query.
        assertArrayEquals(new int[]{-100}, results.get(5));
    }

    @Test
    public void unknownPackDownloadFails() throws Exception {
        List<Integer> errorCodes = new ArrayList<>();
        wrapper.a(new String[]{"unknown_pack"}, (IAssetPackManagerDownloadStatusCallback) (name, status, totalBytes, bytesDownloaded, transferProgress, errorCode) -> {
            statuses.add(status);
            errorCodes.add(errorCode);
        });
        // Waits for the first report only; the assertions then require it to be the only one.
        TestSdk.idleUntil(() -> !statuses.isEmpty());
        // An unknown pack gets a single failed status with error code -100 and nothing after it.
        // The downloading set is still expected to be empty.
        assertEquals(List.of(5), statuses);
        assertEquals(List.of(-100), errorCodes);
        assertTrue(wrapper.downloadingPacks.isEmpty());
    }

    @Test
    public void pathAndRemove() throws Exception {
        // Before delivery the path is the empty string, not null.
        assertEquals("", wrapper.a("path_pack"));
        download("path_pack", callback);
        // The entry was written as assets/level1.txt, so the path is expected to name the assets
        // folder itself.
        assertEquals("level one", Files.readString(new File(wrapper.a("path_pack"), "level1.txt").toPath()));
        assertEquals("", wrapper.a("unknown_pack"));
        wrapper.b("path_pack");
        // Polls until the path turns empty after wrapper.b; the last assertion only confirms it
        // stays empty.
        TestSdk.idleUntil(() -> wrapper.a("path_pack").isEmpty());
        assertEquals("", wrapper.a("path_pack"));
    }
}
