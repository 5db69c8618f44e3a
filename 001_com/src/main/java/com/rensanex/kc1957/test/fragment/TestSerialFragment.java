/*
 * A serial test console: typed hex is sent to the MCU as raw bytes, and bytes received from it are
 * shown as spaced hex lines. The fragment is the serial receive callback only while resumed; on
 * pause it detaches and sends the zone-extension setting to the MCU again.
 */
package com.rensanex.kc1957.test.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.base.logger.LogUtil;
import com.rensanex.general.mcu.ISerialCallBack;
import com.rensanex.general.mcu.MCUBusiniess;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

public class TestSerialFragment extends Fragment implements View.OnClickListener, ISerialCallBack {

    private final String TAG = TestSerialFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_serial, container, false);
        initView(view);
        return view;
    }
    private EditText edSend;
    private TextView tvRecv;


    private void initView(View view) {
        ((Button) view.findViewById(R.id.back)).setOnClickListener(this);
        ((Button) view.findViewById(R.id.btn_clear)).setOnClickListener(this);
        ((Button) view.findViewById(R.id.btn_send)).setOnClickListener(this);
        edSend = view.findViewById(R.id.send);
        tvRecv = view.findViewById(R.id.recv);

    }

    @Override
    public void onResume() {
        super.onResume();
        MCUBusiniess.getInstance().setiSerialCallBack(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching stops receive callbacks from reaching this fragment's views after it leaves
        // the foreground.
        MCUBusiniess.getInstance().setiSerialCallBack(null);
        // Sends 1 when the "more_zones_switch" setting reads "1" and 0 for any other value,
        // including null.
        if("1".equals(SettingBusiness.getInstance().readSettingItem("more_zones_switch"))){
            MCU_Protocol.sendDefenceMoreZones((byte)1);//防区扩展
        }else{
            MCU_Protocol.sendDefenceMoreZones((byte)0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.btn_send:
                String mystring = edSend.getText().toString();
                // Empty input is ignored; input that is not plain hex digits, including spaces,
                // makes hexStr2Bytes throw and is only logged.
                if (!TextUtils.isEmpty(mystring)) {
                    try {
                        byte[] buf = hexStr2Bytes(mystring);
                        MCUBusiniess.getInstance().transportData(buf, buf.length);
                    } catch (NumberFormatException e) {
                        LogUtil.d(TAG, "invalid hex input: " + mystring);
                    }
                }
                break;
            case R.id.btn_clear:
                tvRecv.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Formats the first iLen bytes as two uppercase hex digits each, joined by sSep; e.g. {0x0A,
     * 0xFF} with " " gives "0A FF".
     */
    public static String byte2HexStr(byte[] b, int iLen, String sSep) {
        StringBuilder sb = new StringBuilder("");
        for (int n = 0; n < iLen; n++) {
            // Masking with 0xFF avoids sign extension, so byte -1 becomes "ff" rather than
            // "ffffffff".
            String stmp = Integer.toHexString(b[n] & 0xFF);
            if (stmp.length() == 1) {
                stmp = "0" + stmp;
            }
            sb.append(stmp);
            if (n < iLen - 1) {
                sb.append(sSep);
            }
        }
        return sb.toString().toUpperCase().trim();
    }

    public static byte[] hexStr2Bytes(String mystring) {
        String hex;
        // An odd-length string gets a leading 0, so "ABC" becomes "0ABC" and yields {0x0A, 0xBC}.
        if (mystring.length() % 2 != 0) {
            hex = "0" + mystring;
        } else {
            hex = mystring;
        }
        byte int8[] = new byte[hex.length() / 2];
        for (int i = 0; i < int8.length; i++) {
            // Takes the two characters of byte i; base-16 parsing gives 0 to 255, which the cast
            // stores as a signed byte.
            String temp = hex.substring(i * 2, i * 2 + 1) + hex.substring(i * 2 + 1, i * 2 + 2);
            int8[i] = (byte) Integer.parseInt(temp, 16);
        }
        return int8;
    }

    @Override
    public void onReciveCallBack(byte[] buf, final int lenght) {
        final String mystring = byte2HexStr(buf, lenght, " ");
        LogUtil.d(TAG, "onReciveCallBack-->" + mystring + "(" + lenght + "bytes)");
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvRecv.append(mystring + "\r\n");
            }
        });
    }
}
