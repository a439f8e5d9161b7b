// Stand-in for Firebase Authentication's GetTokenResult (an ID token), which no registry here
// serves. The app reads none of its members.
package com.google.firebase.auth;

public class GetTokenResult {

    GetTokenResult() {
    }
}
