package com.valmeza.next.drawer;

public class PortalDrawerFragment {
}
