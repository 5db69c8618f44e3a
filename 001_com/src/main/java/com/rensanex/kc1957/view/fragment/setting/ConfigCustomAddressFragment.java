/*
 * Edits a static Ethernet configuration: IP, mask, gateway and two DNS servers. initData loads the
 * stored values. When the Hawk flag "CUSTOM_IP_SAVE_CACHE" is "1", the gateway and DNS fields show
 * the values last typed here, kept in Hawk, instead of those in SettingBusiness. The save button
 * runs checkInput and then saveCustomIpConfig. That writes the CUSTOM_* keys and the general
 * network keys, caches the typed values in Hawk, applies the Ethernet config and posts a network
 * change event. The activity finishes when the confirmation dialog is dismissed.
 */
package com.rensanex.kc1957.view.fragment.setting;

import com.rensanex.general.network.NetWorkTools;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.databinding.FragmentConfigCustomAddressBinding;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.rensanex.www.systemservera.SystemConfigHelper;
import com.orhanobut.hawk.Hawk;

import java.util.Objects;

public class ConfigCustomAddressFragment extends BaseNoModelFragment<FragmentConfigCustomAddressBinding> {
    /**
     * Values read from SettingBusiness in initData to fill the inputs. saveCustomIpConfig reads
     * the inputs into its own local variables instead.
     */
    private String dns;

    private String dns2;

    private String ip;

    private String gateway;

    private String mask;

    @Override
    protected int onCreate() {
        return R.layout.fragment_config_custom_address;
    }


    @Override
    protected void initView() {
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(true, 3);

        dataBinding.save.setOnClickListener(v -> {
            if (checkInput()) {
                saveCustomIpConfig();
            }
        });
    }

    @Override
    protected void initData() {
        ip = SettingBusiness.getInstance().readSettingItem("CUSTOM_IP");
        mask = SettingBusiness.getInstance().readSettingItem("CUSTOM_MASK");
        gateway = SettingBusiness.getInstance().readSettingItem("CUSTOM_GATEWAY");
        dns = SettingBusiness.getInstance().readSettingItem("CUSTOM_DNS1");
        dns2 = SettingBusiness.getInstance().readSettingItem("CUSTOM_DNS2");
        dataBinding.inputIp.setText(ip);
        dataBinding.inputMask.setText(mask);

        // Hawk keeps the gateway and DNS exactly as typed, blanks included. The CUSTOM_* settings
        // may hold values filled in from the general keys, so the cache shows what the user
        // actually entered.
        if ("1".equals(Hawk.get("CUSTOM_IP_SAVE_CACHE"))) {
            String customGateway = Hawk.get("CUSTOM_IP_GATEWAY_CACHE");
            String customDns1 = Hawk.get("CUSTOM_IP_DNS_1_CACHE");
            String customDns2 = Hawk.get("CUSTOM_IP_DNS_2_CACHE");
            dataBinding.inputGateway.setText(customGateway);
            dataBinding.inputDns.setText(customDns1);
            dataBinding.inputDns2.setText(customDns2);
        } else {
            dataBinding.inputGateway.setText(gateway);
            dataBinding.inputDns.setText(dns);
            dataBinding.inputDns2.setText(dns2);
        }
    }


    /**
     * IP and mask must both pass NetWorkTools.isIP. Gateway and both DNS fields may be left empty
     * but must be valid when filled. The first failing field shows its error, and nothing is
     * saved.
     */
    private boolean checkInput() {
        if (!NetWorkTools.isIP(dataBinding.inputIp.getText().toString())) {
            showDialogAutoDismiss(R.string.error_ip);
            return false;
        }
        if (!NetWorkTools.isIP(dataBinding.inputMask.getText().toString())) {
            showDialogAutoDismiss(R.string.error_mask);
            return false;
        }
        if (!dataBinding.inputGateway.getText().toString().isEmpty()) {
            if (!NetWorkTools.isIP(dataBinding.inputGateway.getText().toString())) {
                showDialogAutoDismiss(R.string.error_gateway);
                return false;
            }
        }

        if (!dataBinding.inputDns.getText().toString().isEmpty()) {
            if (!NetWorkTools.isIP(dataBinding.inputDns.getText().toString())) {
                showDialogAutoDismiss(R.string.error_dns);
                return false;
            }
        }

        if (!dataBinding.inputDns2.getText().toString().isEmpty()) {
            if (!NetWorkTools.isIP(dataBinding.inputDns2.getText().toString())) {
                showDialogAutoDismiss(R.string.error_dns);
                return false;
            }
        }

        return true;
    }

    private void saveCustomIpConfig() {
        // The dialog appears before the writes run. Its dismiss listener finishes the activity,
        // while the settings below are written synchronously right away.
        showDialogAutoDismiss(R.string.ip_setting,
                (ShowDialogFragment.OnMyDismissListener) () -> getActivity().finish());
        String ip = dataBinding.inputIp.getText().toString();
        String mask = dataBinding.inputMask.getText().toString();
        String gateway = dataBinding.inputGateway.getText().toString();
        String dns1 = dataBinding.inputDns.getText().toString();
        String dns2 = dataBinding.inputDns2.getText().toString();

        SettingBusiness.getInstance().setSettingItem("CUSTOM_IP", ip);
        SettingBusiness.getInstance().setSettingItem("CUSTOM_MASK", mask);
        SettingBusiness.getInstance().setSettingItem("CUSTOM_GATEWAY", gateway);
        SettingBusiness.getInstance().setSettingItem("CUSTOM_DNS1", dns1);
        SettingBusiness.getInstance().setSettingItem("CUSTOM_DNS2", dns2);
        // The IP and mask are also copied to the general keys "ip" and "marks" in every case.
        SettingBusiness.getInstance().setSettingItem("ip", ip);
        SettingBusiness.getInstance().setSettingItem("marks", mask);
        // The Hawk values are written before the fallbacks below, so a blank field stays blank in
        // the cache.
        Hawk.put("CUSTOM_IP_SAVE_CACHE", "1");
        Hawk.put("CUSTOM_IP_GATEWAY_CACHE", gateway);
        Hawk.put("CUSTOM_IP_DNS_1_CACHE", dns1);
        Hawk.put("CUSTOM_IP_DNS_2_CACHE", dns2);
        // A blank gateway keeps the existing "gateWay" setting and copies it into CUSTOM_GATEWAY.
        // For example, with a blank field and "gateWay" holding some address, CUSTOM_GATEWAY ends
        // up with that address, while the Hawk cache keeps the blank. The DNS fields follow the
        // same rule below.
        if (!gateway.isEmpty()) {
            SettingBusiness.getInstance().setSettingItem("gateWay", gateway);
        } else {
            SettingBusiness.getInstance().setSettingItem("CUSTOM_GATEWAY", SettingBusiness.getInstance().readSettingItem("gateWay"));
        }
        if (!dns1.isEmpty()) {
            SettingBusiness.getInstance().setSettingItem("dns1", dns1);
        } else {
            SettingBusiness.getInstance().setSettingItem("CUSTOM_DNS1", SettingBusiness.getInstance().readSettingItem("dns1"));
        }
        if (!dns2.isEmpty()) {
            SettingBusiness.getInstance().setSettingItem("dns2", dns2);
        } else {
            SettingBusiness.getInstance().setSettingItem("CUSTOM_DNS2", SettingBusiness.getInstance().readSettingItem("dns2"));
        }
        // The config is applied only after all keys are written, and the change event is posted
        // afterwards.
        SystemConfigHelper.getInstance().applyEthernetConfig();
        SettingBusiness.getInstance().postNetworkChangeEvent();
    }
}
