package com.nornelin.app.stub

fun registerProfile(s: StubServer) {
}
