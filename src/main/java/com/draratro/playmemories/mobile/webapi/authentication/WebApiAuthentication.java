package com.draratro.playmemories.mobile.webapi.authentication;

public class WebApiAuthentication {
}
