/*
 * Top-level result of the activation reply, with one field per section. By default Gson matches
 * JSON keys to these field names, and any section missing from the JSON stays null.
 */
package com.rensanex.general.active.http;

public class TotalResultBean {
    private ActivateBean activate;
    private CloudIntercomBean cloudIntercom;
    private SignUpBean signUp;
    private ProfileResultBean profile;
    private DeviceConfigBean deviceConfig;
    /**
     * Both the FaceAuthorize and the FaceAuthorizeBean accessor pairs read and write this one
     * field.
     */
    private FaceAuthorizeBean faceAuthorize;

    public FaceAuthorizeBean getFaceAuthorize() {
        return faceAuthorize;
    }

    public void setFaceAuthorize(FaceAuthorizeBean faceAuthorize) {
        this.faceAuthorize = faceAuthorize;
    }

    public DeviceConfigBean getDeviceConfig() {
        return deviceConfig;
    }

    public void setDeviceConfig(DeviceConfigBean deviceConfig) {
        this.deviceConfig = deviceConfig;
    }

    public FaceAuthorizeBean getFaceAuthorizeBean() {
        return faceAuthorize;
    }

    public void setFaceAuthorizeBean(FaceAuthorizeBean faceAuthorize) {
        this.faceAuthorize = faceAuthorize;
    }

    public ActivateBean getActivate() {
        return activate;
    }

    public void setActivate(ActivateBean activate) {
        this.activate = activate;
    }

    public CloudIntercomBean getCloudIntercom() {
        return cloudIntercom;
    }

    public void setCloudIntercom(CloudIntercomBean cloudIntercom) {
        this.cloudIntercom = cloudIntercom;
    }

    public SignUpBean getSignUp() {
        return signUp;
    }

    public void setSignUp(SignUpBean signUp) {
        this.signUp = signUp;
    }

    public ProfileResultBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileResultBean profile) {
        this.profile = profile;
    }



    @Override
    public String toString() {
        // Prints only the activate, cloud intercom, profile and sign-up sections; deviceConfig and
        // faceAuthorize do not appear in the text.
        return "TotalResultBean{" +
                "activate=" + activate +
                ", cloudIntercom=" + cloudIntercom +
                ", profile=" + profile +
                ", signUp=" + signUp +
                '}';
    }
}
