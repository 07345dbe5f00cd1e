/*
 * Part of the server stand-in (see README.md): the named actions of area A, patient management (issue 5).
 */
package server;

import com.google.gson.JsonElement;

import server.ServerStub.Req;

class ActionsA implements Actions.AreaActions {

    @Override
    public JsonElement run(Actions actions, Routes.Route route, Req req) {
        return null;
    }
}
