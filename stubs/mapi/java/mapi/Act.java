package mapi;

import com.alibaba.fastjson.JSONObject;

/**
 * One act of the API replacement: computes the JSON answer from the request and the state. The
 * server runs every act while holding the state's lock, so an act reads and changes the state
 * without further synchronisation.
 */
public interface Act {

	JSONObject handle(Req r) throws Exception;
}
