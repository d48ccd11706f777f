/*
 * Carries a voice file path, a house id and two float volumes, fgVolume and bgVolume. The string
 * accessors map null to an empty string on both set and get, so callers never receive null from
 * them.
 */
package com.galtavo.microshoot.bean;

public class EditVideoInfoEntity {
    private String voicePath;
    private String houseId;
    /**
     * Neither volume is range-checked; any float, including a negative one, is stored and returned
     * as given.
     */
    private float fgVolume;
    private float bgVolume;

    public String getVoicePath() {
        return voicePath == null ? "" : voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath == null ? "" : voicePath;
    }

    public String getHouseId() {
        return houseId == null ? "" : houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId == null ? "" : houseId;
    }

    public float getFgVolume() {
        return fgVolume;
    }

    public void setFgVolume(float fgVolume) {
        this.fgVolume = fgVolume;
    }

    public float getBgVolume() {
        return bgVolume;
    }

    public void setBgVolume(float bgVolume) {
        this.bgVolume = bgVolume;
    }
}
