package com.nornelin.app.stub

fun registerDonations(s: StubServer) {
}
