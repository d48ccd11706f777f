/*
 * Holds an envelope of code, error and message with a list of FactorBean entries. Each FactorBean
 * carries a key, a message, an int button_status, a list of select strings and a
 * ControlArrayNoBean of three int settings. Every class in this chain implements Serializable, so
 * a whole instance can be written with Java serialization as long as the list objects it holds are
 * serializable.
 */
package com.valmeza.entity;

import java.io.Serializable;
import java.util.List;

public class GetFactorEntity implements Serializable{

    private int code;
    private int error;
    private String message;
    /**
     * Null until setData runs; the getter returns this same list, so edits made through it change
     * the entity.
     */
    private List<FactorBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<FactorBean> getData() {
        return data;
    }

    public void setData(List<FactorBean> data) {
        this.data = data;
    }

    public static class FactorBean implements Serializable{

        private String message;
        /**
         * Null unless set, so getControl_array_no() must be null-checked before reading its ints.
         */
        private ControlArrayNoBean control_array_no;
        private String key;
        /**
         * An int, so an absent value reads as 0, which a caller cannot tell apart from an explicit
         * 0.
         */
        private int button_status;
        private List<String> select;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public ControlArrayNoBean getControl_array_no() {
            return control_array_no;
        }

        public void setControl_array_no(ControlArrayNoBean control_array_no) {
            this.control_array_no = control_array_no;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getButton_status() {
            return button_status;
        }

        public void setButton_status(int button_status) {
            this.button_status = button_status;
        }

        public List<String> getSelect() {
            return select;
        }

        public void setSelect(List<String> select) {
            this.select = select;
        }

        /**
         * audioInput, textInput and location are independent ints with no range check; each reads
         * 0 until its setter runs.
         */
        public static class ControlArrayNoBean implements Serializable{

            private int audioInput;
            private int textInput;
            private int location;

            public int getAudioInput() {
                return audioInput;
            }

            public void setAudioInput(int audioInput) {
                this.audioInput = audioInput;
            }

            public int getTextInput() {
                return textInput;
            }

            public void setTextInput(int textInput) {
                this.textInput = textInput;
            }

            public int getLocation() {
                return location;
            }

            public void setLocation(int location) {
                this.location = location;
            }
        }
    }
}
