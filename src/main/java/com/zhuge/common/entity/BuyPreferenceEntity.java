package com.zhuge.common.entity;

import java.io.Serializable;

public class BuyPreferenceEntity implements Serializable {
}
