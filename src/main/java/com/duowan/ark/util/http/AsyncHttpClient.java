package com.duowan.ark.util.http;

public class AsyncHttpClient {
}
