package com.zhuge.common.bean;

import java.io.Serializable;

public class RentArea implements Serializable {
}
