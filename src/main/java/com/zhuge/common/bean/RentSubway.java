package com.zhuge.common.bean;

import java.io.Serializable;

public class RentSubway implements Serializable {
}
