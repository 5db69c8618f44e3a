/*
 * Holds a process-wide bit mask of global states behind a lazily created singleton. Callers set,
 * clear or read single bits by position, and the two defined positions are given as constants.
 */
package com.rensanex.general.event;

public class GlobalStateManage
{
    private final String TAG = GlobalStateManage.class.getSimpleName();

    private static GlobalStateManage globalStateManage = null;

    /**
     * These are bit positions, not mask values: position 1 corresponds to mask value 2.
     */
    public static final int GLOBAL_TALKBACK_MASK = 0;

    public static final int GLOBAL_SETTING_MASK = 1;

    // 状态标识位 0：对讲状态 1:进入系统设置
    private static long globalStateMask = 0;

    /**
     * The lock is taken on every call, so only one instance is created even under concurrent first
     * calls.
     */
    public static GlobalStateManage getInstance ()
    {
        synchronized (GlobalStateManage.class)
        {
            if (globalStateManage == null)
            {
                globalStateManage = new GlobalStateManage();
            }
        }

        return globalStateManage;
    }


    public void setGlobalStateBit (int bitPos)
    {
        // Locks the singleton instance. Since getInstance returns one object, all four mask
        // methods serialize on the same monitor.
        synchronized (this)
        {
            // Example: setting position 1 on mask 0 gives 2, and then setting position 0 gives 3.
            long mask = 1 << bitPos;
            globalStateMask = globalStateMask | mask;
        }
    }


    public void clearGlobalStateBit (int bitPos)
    {
        synchronized (this)
        {
            long mask = 1 << bitPos;
            // Clearing position 0 from 3 leaves 2; clearing a bit that is already 0 changes
            // nothing.
            globalStateMask = globalStateMask & (~mask);
        }
    }


    // 获取全局状态
    public long getGlobalStateMask ()
    {
        long retVal;
        synchronized (this)
        {
            retVal = globalStateMask;
        }

        return retVal;
    }


    public void clearGlobalStateMask ()
    {
        synchronized (this)
        {
            globalStateMask = 0;
        }
    }
}
