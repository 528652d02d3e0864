package com.draratro.playmemories.mobile.webapi.authentication;

public interface IWebApiAuthenticationCallback {
}
