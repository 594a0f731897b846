package com.nornelin.app.stub

fun registerAccount(s: StubServer) {
}
