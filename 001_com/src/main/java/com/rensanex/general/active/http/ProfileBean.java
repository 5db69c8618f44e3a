/*
 * One entry in the profile list of the activation reply, naming a file by URL and file name
 * together with its profileId. HttpHelper reads only the first entry's profileId to pick the face
 * recognition type, and serializes the whole list into the profile response body.
 */
package com.rensanex.general.active.http;

public class ProfileBean {

    private String fileUrl;

    private Integer profileId;

    private String fileName;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public void setProfileId(Integer profileId) {
        this.profileId = profileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        return "ProfileBean{" +
                "fileUrl='" + fileUrl + '\'' +
                ", profileId=" + profileId +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
