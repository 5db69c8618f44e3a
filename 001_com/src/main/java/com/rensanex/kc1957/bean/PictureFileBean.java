/*
 * A serializable holder for a list of taken pictures, each with a name, a file path and a time
 * value. The outer list starts empty, and the nested entry class is static and serializable too,
 * so the whole tree can be serialized.
 */
package com.rensanex.kc1957.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PictureFileBean implements Serializable {

    /**
     * Starts as an empty list, so a fresh holder returns an empty list, not null.
     * setPictureFileData can still replace it with null.
     */
    private List<PictureFileDataDTO> pictureFileData = new ArrayList<>();

    public List<PictureFileDataDTO> getPictureFileData() {
        return pictureFileData;
    }

    public void setPictureFileData(List<PictureFileDataDTO> pictureFileData) {
        this.pictureFileData = pictureFileData;
    }

    /**
     * Static nesting lets entries be created without an outer instance.
     */
    public static class PictureFileDataDTO implements Serializable {
        private String takePictureName;
        private String takePicturePath;
        /**
         * Boxed, so an entry made with the no-arg constructor returns null here until set.
         */
        private Long takePictureTime;

        public PictureFileDataDTO() {
        }

        public PictureFileDataDTO(String takePictureName, String takePicturePath, Long takePictureTime) {
            this.takePictureName = takePictureName;
            this.takePicturePath = takePicturePath;
            this.takePictureTime = takePictureTime;
        }

        public String getTakePictureName() {
            return takePictureName;
        }

        public void setTakePictureName(String takePictureName) {
            this.takePictureName = takePictureName;
        }

        public String getTakePicturePath() {
            return takePicturePath;
        }

        public void setTakePicturePath(String takePicturePath) {
            this.takePicturePath = takePicturePath;
        }

        public Long getTakePictureTime() {
            return takePictureTime;
        }

        public void setTakePictureTime(Long takePictureTime) {
            this.takePictureTime = takePictureTime;
        }
    }
}
