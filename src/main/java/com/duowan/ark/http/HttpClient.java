package com.duowan.ark.http;

public class HttpClient {
}
