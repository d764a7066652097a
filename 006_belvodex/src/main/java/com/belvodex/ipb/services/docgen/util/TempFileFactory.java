package com.belvodex.ipb.services.docgen.util;

import com.belvodex.ipb.base.annotations.CanExtend;
import com.belvodex.ipb.base.annotations.CanInvoke;
import com.belvodex.ipb.base.datatypes.DateUtils;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;
import java.util.Observable;

@CanInvoke
@CanExtend
public class TempFileFactory extends Observable {
    /**
     * The single shared instance; seed and the observers belong to it.
     */
    protected final static TempFileFactory INST = new TempFileFactory();

    protected long seed = 0;

    protected String mHostName = "UNKNOWN";

    protected TempFileFactory() {
        try {
            // The host name goes into file names, so hosts sharing a directory produce different
            // names. On any lookup failure it stays "UNKNOWN".
            mHostName = InetAddress.getLocalHost().getHostName();
        }
        catch (Exception e) {
        }
    }

    public static TempFileFactory getInst() {
        return INST;
    }

    /**
     * Creates a temporary file. This call will be repeated if the same file
     * name already exists.
     * 
     * @param dir
     *            directory to create file in
     * @param prefix
     * @param ext
     *            extension without the leading dot
     * @return created file
     * @throws IOException
     */
    public synchronized File createTempFile(String dir, String prefix, String ext) throws IOException {
        File file = null;

        // createNewFile returns false when the name exists, so the loop retries with the next seed
        // until it creates a new file.
        do {
            file = new File(dir, getTempFileName(prefix, ext));
        } while (!file.createNewFile());
        // Observers get the absolute path only after the file exists.
        setChanged();
        notifyObservers(file.getAbsolutePath());
        return file;
    }

    protected synchronized String getTempFileName(String prefix, String ext) {
        String res;
        Date date = DateUtils.getCurrentDate();
        // Gives prefix_host_millis_seed.ext. The seed rises on every call, including retries, so
        // names differ within the same millisecond.
        res = prefix + "_" + mHostName + "_" + date.getTime() + "_" + seed + "." + ext;
        seed += 1;
        return res;
    }

}
