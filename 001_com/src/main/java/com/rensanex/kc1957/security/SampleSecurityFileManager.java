/*
 * One shared instance, created when the class loads, answers whether a file is a symbolic link.
 */
package com.rensanex.kc1957.security;

import java.io.File;
import java.nio.file.Files;

/**
 * File checks made before files are written or sent.
 */
public class SampleSecurityFileManager {

    private static final SampleSecurityFileManager INSTANCE = new SampleSecurityFileManager();

    public static SampleSecurityFileManager getInstance() {
        return INSTANCE;
    }

    public boolean isSymbolicLink(File file) {
        // A null file gives false instead of an exception; Files.isSymbolicLink checks the link
        // itself without following it.
        return file != null && Files.isSymbolicLink(file.toPath());
    }
}
