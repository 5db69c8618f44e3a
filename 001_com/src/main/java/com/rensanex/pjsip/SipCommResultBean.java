/*
 * Result counterpart of SipCommBean, with the same command name and argument slots but no
 * callback. All fields start null or 0 and change only through the setters, which store the given
 * references with no checks.
 */
package com.rensanex.pjsip;

import org.json.JSONObject;

public class SipCommResultBean
{
    private String cmd;
    private Object parmObj;
    private Object parmObj2;
    private JSONObject parm2;
    private String parm3;
    private int parm4;

    /**
     * Empty constructor; callers fill the fields through the setters afterwards.
     */
    public SipCommResultBean( ){

    }

    public String getCmd()
    {
        return cmd;
    }

    public void setCmd(String cmd)
    {
        this.cmd = cmd;
    }



    public Object getParmObj()
    {
        return parmObj;
    }

    public void setParmObj(Object parmObj)
    {
        this.parmObj = parmObj;
    }

    public Object getParmObj2()
    {
        return parmObj2;
    }

    public void setParmObj2(Object parmObj2)
    {
        this.parmObj2 = parmObj2;
    }

    public JSONObject getParm2()
    {
        return parm2;
    }

    public void setParm2(JSONObject parm2)
    {
        this.parm2 = parm2;
    }

    public String getParm3()
    {
        return parm3;
    }

    public void setParm3(String parm3)
    {
        this.parm3 = parm3;
    }

    public int getParm4()
    {
        return parm4;
    }

    public void setParm4(int parm4)
    {
        this.parm4 = parm4;
    }
}
