/*
 * Loads a native library once per JVM, taking its base name and two companion library names from
 * the property manager. When the load-process property equals AUTO, ignoring case, the three DLLs
 * are first copied from resources resolved against BranoNo into the working directory. Then
 * System.loadLibrary is called with the main name. The static loaded flag, guarded by the
 * synchronized initLib, stops repeated loads, and it is cleared on failure so a later call can
 * retry. main runs the load on the Swing event thread and drops any error.
 */
package com.melnetix.util;

import com.melnetix.core.MelneTixException;
import com.branono.core.PropertyManager;
import com.branono.core.BranoNo;
import com.branono.ui.Constants;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

public class DllLoader {

    private static String DLL_ROOT_NAME;
    
    private static String msvcp71_DLL_ROOT_NAME;
    
    private static String msvcr71_DLL_ROOT_NAME;
    
    private static boolean loaded = false;

    private static String USR_DIR;

    private static String JAVA_LIB_PATH;

    final static String tc_loader = "tc_loader";

    /**
     * Logs under BranoNo's package name, so messages share that package's logger rather than one
     * named for this class.
     */
    private static final Logger LOGGER = Logger.getLogger(BranoNo.class.getPackage().getName());
    
    private static final String DLL_LOAD_PROCESS = "dll-name-load-process";


    private static PropertyManager pm = PropertyManager.getInstance();

    private DllLoader() {
    }

    public static synchronized void initLib() throws MelneTixException {
        if (!loaded) {
            // The flag is set before any work, and the catch block clears it again if a step
            // throws.
            loaded = true;
            DLL_ROOT_NAME = pm.getValue(Constants.dll_name);
            msvcp71_DLL_ROOT_NAME = pm.getValue("msvcp71-name");
            msvcr71_DLL_ROOT_NAME = pm.getValue("msvcr71-name");
            USR_DIR = System.getProperty("user.dir");
            JAVA_LIB_PATH = System.getProperty("java.library.path");
            LOGGER.info(new StringBuilder("System.getProperty 'user.dir' set to : ").append(USR_DIR).toString());
            LOGGER.info(new StringBuilder("System.getProperty 'java.library.path' set to : ").append(JAVA_LIB_PATH).toString());
            final String ext = ".dll";
            final String FILENAME = DLL_ROOT_NAME + ext;
            final String msvcp71_FILENAME = msvcp71_DLL_ROOT_NAME + ext;
            final String msvcr71_FILENAME = msvcr71_DLL_ROOT_NAME + ext;
            // The parts are joined with a backslash, so a user.dir of C:\app and a name of foo
            // give C:\app\foo.dll.
            final String FILENAME_WITH_PATH = USR_DIR + "\\" + DLL_ROOT_NAME + ext;
            final String msvcp71_WITH_PATH = USR_DIR + "\\" + msvcp71_DLL_ROOT_NAME + ext;
            final String msvcr71_WITH_PATH = USR_DIR + "\\" + msvcr71_DLL_ROOT_NAME + ext;
            File file = null;
            try {
                String type = PropertyManager.getInstance().getValue(DLL_LOAD_PROCESS);
                // Any other value skips extraction, so the library must already be findable by
                // System.loadLibrary.
                boolean auto_install = type.equalsIgnoreCase("AUTO");
                LOGGER.info(new StringBuilder("Load process is set to : ").append(type).toString());
                // Extracts the DLL from the JAR and places it in User.DIR
                if (auto_install) {
                    // The null file is passed by value; extractFile reassigns its own parameter,
                    // so this local stays null.
                    extractFile(FILENAME, FILENAME_WITH_PATH, file);
                    // The two companion DLLs are only extracted here; only DLL_ROOT_NAME is passed
                    // to loadLibrary below.
                    extractFile(msvcp71_FILENAME, msvcp71_WITH_PATH, file);
                    extractFile(msvcr71_FILENAME, msvcr71_WITH_PATH, file);
                }
                // FINALLY - load it
                System.loadLibrary(DLL_ROOT_NAME);
                LOGGER.info(new StringBuilder("Debugger Loaded : ").append(DLL_ROOT_NAME).toString());
            } catch (Exception | UnsatisfiedLinkError e) {
                // The failure is logged only at FINEST level, and the cause is wrapped in
                // MelneTixException for the caller.
                LOGGER.finest(new StringBuilder(FILENAME).append("Failed with error ").append(e.getMessage()).toString());
                // Clearing the flag lets a later initLib call rerun everything, including
                // re-reading the properties.
                loaded = false;
                throw new MelneTixException(e);
            }

        }

    }

    /**
     * Copies the resource fn to fn_path in chunks of at most 1048 bytes. A 3000-byte resource read
     * in full chunks takes 1048, 1048 and then 904 bytes. An existing target is deleted and
     * recreated before the copy. If the delete fails, the input is closed, a warning is logged,
     * the old file stays in place and nothing is thrown. The incoming f is ignored because it is
     * reassigned.
     */
    private static void extractFile(String fn, String fn_path, File f) throws IOException, FileNotFoundException {
        LOGGER.info(new StringBuilder("Attempting to create InputStream : ").append(fn).append(" from JAR").toString());
        InputStream is = BranoNo.class.getResourceAsStream(fn);
        LOGGER.info(new StringBuilder("InputStream to extract : ").append(fn).append(" from JAR created").toString());
        DataInputStream in = new DataInputStream(is);
        LOGGER.info(new StringBuilder("DataInputStream to extract : ").append(fn).append(" from JAR created").toString());
        LOGGER.info(new StringBuilder("About to create file name : ").append(fn_path).toString());
        try {
            f = new File(fn_path);
            LOGGER.info(new StringBuilder("Created FILE Object with : ").append(fn_path).append(" as loction").toString());
        } catch (Exception e) {
            LOGGER.info(new StringBuilder("Exception with creating  FILE object").append(fn_path).toString());
            LOGGER.info(e.getMessage());
        }
        if (f != null && f.exists()) {
            if (f.delete()) {
                LOGGER.info(new StringBuilder("file : ").append(f.getName()).append(" found and deleted").toString());
                f.createNewFile();
                LOGGER.info(new StringBuilder("New file ").append(f.getAbsoluteFile()).append(" created").toString());
                // Append mode writes onto a file that was just recreated empty. Try-with-resources
                // closes both streams even if a write throws.
                try (in; DataOutputStream dos = new DataOutputStream(new FileOutputStream(fn_path, true))) {
                    byte[] buffer = new byte[1048];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (read > 0) {
                            dos.write(buffer, 0, read);
                        }
                    }
                }
                LOGGER.info(new StringBuilder("Wrote DLL to : ").append(f.getAbsoluteFile()).toString());
            } else {
                // This branch bypasses the try-with-resources, so the input stream must be closed
                // explicitly here.
                in.close();
                LOGGER.warning("DLL was not deleted. This may mean there are two instances of the DLL loaded");
            }

        } else {
            // No file is at the path, so the output stream creates it and the copy runs without
            // the delete step.
            try (in; DataOutputStream dos = new DataOutputStream(new FileOutputStream(fn_path, true))) {
                LOGGER.info("File DOES NOT EXIST - create DataOutputStream - USUALLY FOR THE FIRST TIME SCENARIO");

                byte[] buffer = new byte[1048];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (read > 0) {
                        dos.write(buffer, 0, read);
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Loads the native library, ignoring any failure.
     */
    private static void createAndShowGUI() {
        try {
            DllLoader.initLib();
        } catch (Exception e) {
        }
    }

    /**
     * Schedules the load and returns at once; createAndShowGUI swallows any MelneTixException, so
     * failures are silent.
     */
    public static void main(String[] args) {
        // Load the library on the event-dispatching thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                createAndShowGUI();
            }
        });
    }

}
