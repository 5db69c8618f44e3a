// A replacement for R8's RecordTag (the base class of desugared records), written from the app's calls, as it isn't served.
package com.android.tools.r8;

/** Marks a class that was compiled from a record. */
public abstract class RecordTag {
}
