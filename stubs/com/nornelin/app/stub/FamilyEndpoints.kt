package com.nornelin.app.stub

fun registerFamily(s: StubServer) {
}
