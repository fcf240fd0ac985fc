/*
 * Stores crash-report session data as UTF-8 files under directories held by a CacheEntryHolder.
 * persistEvent serializes a CrashEvent into a sequence-numbered file in the session's directory,
 * then trims that directory's event files toward the maxEvents limit from the settings. The static
 * readFile and writeFile helpers do the file I/O. listAllFiles and listSessionIds read back what
 * is on disk: report files in a fixed directory order, and session directory names in reverse
 * order. The shared eventCounter gives each persisted event a distinct number for the life of this
 * instance.
 */
package crashlytics;

import app.dispatch.StringUtils;
import app.facebook.compat.ReportSerializer;
import app.video.cache.SemanticsNodeComparator;

import filters.SessionFileFilter;

import reporting.ReportLogger;

import report.CrashEvent;

import android.util.Log;

import settings.SessionSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionFileStore {
    public static final int MAX_FILES = 15;
    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final ReportSerializer serializer = new ReportSerializer();
    public static final SemanticsNodeComparator fileComparator = new SemanticsNodeComparator(7);
    public static final SessionFileFilter fileNameFilter = new SessionFileFilter(6);
    /**
     * Atomic, so concurrent persistEvent calls never receive the same number; it starts at 0 for
     * each new store.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final CacheEntryHolder fileStore;
    public final com.google.firebase.crashlytics.internal.settings.a_2 settings;
    public final ReportLogger logger;

    /**
     * The boolean result of delete is ignored, so files that cannot be deleted are skipped
     * silently.
     */
    public static void deleteFiles(List<File> list) {
        for (File file : list) {
            file.delete();
        }
    }

    /**
     * Reads in 8 KB chunks and decodes the whole byte array once at the end. This keeps a
     * multi-byte UTF-8 character that spans two chunks from being split. An empty file yields an
     * empty string.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(buffer);
                // read returns -1 at end of stream, so this is where the loop exits.
                if (read <= 0) {
                    return new String(byteArrayOutputStream.toByteArray(), UTF8);
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        }
    }

    /**
     * FileOutputStream without append truncates any existing file, so the content replaces what
     * was there; try-with-resources closes the writer even when write throws.
     */
    public static void writeFile(File file, String content) throws IOException {
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            outputStreamWriter.write(content);
        }
    }

    public SessionFileStore(CacheEntryHolder fileStore, com.google.firebase.crashlytics.internal.settings.a_2 settings, ReportLogger logger) {
        this.fileStore = fileStore;
        this.settings = settings;
        this.logger = logger;
    }

    /**
     * Files from the priority and native directories are merged and sorted together, then the
     * sorted files of the plain reports directory are appended after them. As a result, those two
     * directories always come ahead of the third in the returned list.
     */
    public final ArrayList listAllFiles() {
        ArrayList arrayList = new ArrayList();
        CacheEntryHolder sessionFileStore = fileStore;
        arrayList.addAll(CacheEntryHolder.toList(((File) sessionFileStore.priorityReportsDir).listFiles()));
        arrayList.addAll(CacheEntryHolder.toList(((File) sessionFileStore.nativeReportsDir).listFiles()));
        SemanticsNodeComparator comparator = fileComparator;
        Collections.sort(arrayList, comparator);
        List listFiles = CacheEntryHolder.toList(((File) sessionFileStore.reportsDir).listFiles());
        Collections.sort(listFiles, comparator);
        arrayList.addAll(listFiles);
        return arrayList;
    }

    /**
     * A TreeSet drops duplicates and orders the names as strings; descendingSet reverses that
     * order, so "b" comes before "a".
     */
    public final NavigableSet listSessionIds() {
        return new TreeSet(CacheEntryHolder.toList(((File) fileStore.sessionsDir).list())).descendingSet();
    }

    public final void persistEvent(CrashEvent event, String sessionId, boolean appendMarker) {
        CacheEntryHolder sessionFileStore = fileStore;
        // The limit is read before anything is written, and the trimming loop below uses it.
        SessionSettings sessionSettings = this.settings.b().a;
        serializer.getClass();
        String serialized = ReportSerializer.ENCODER.encode(event);
        Object[] formatArgs = new Object[1];
        // getAndIncrement returns the old value, so the first event of a store gets 0.
        formatArgs[0] = Integer.valueOf(this.eventCounter.getAndIncrement());
        // %010d zero-pads the counter to ten digits: counter 42 gives "0000000042", placed after
        // "event". When appendMarker is true, an underscore is added at the end.
        String fileName = StringUtils.concat("event", String.format(Locale.US, "%010d", formatArgs), appendMarker ? "_" : "");
        try {
            writeFile(sessionFileStore.getSessionFile(sessionId, fileName), serialized);
        } catch (IOException e) {
            // A failed write is only logged. The method does not return, so the directory creation
            // and trimming below still run.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        File sessionDir = new File((File) sessionFileStore.sessionsDir, sessionId);
        sessionDir.mkdirs();
        // Only files accepted by this filter count toward the limit, in the order set by the
        // comparator.
        List eventFiles = CacheEntryHolder.toList(sessionDir.listFiles(new SessionFileFilter(7)));
        Collections.sort(eventFiles, new SemanticsNodeComparator(8));
        // Trim the session's event files down to the configured maximum
        int size = eventFiles.size();
        // Deletes from the front of the sorted list until the remaining count is within the limit.
        // For example, with 10 files and maxEvents 8, the first two in comparator order are
        // deleted. The count drops after each deleteFile call, whatever that call does.
        for (File file : (List<File>) eventFiles) {
            if (size <= sessionSettings.maxEvents) {
                break;
            }
            CacheEntryHolder.deleteFile(file);
            size--;
        }
    }
}
