/*
 * Names each remote call the app can make; the network manager looks up a URL by constant, and the
 * data store keeps the last reply under it.
 */
package ixlavik.hanteng.app.android.model.request;

/**
 * One constant per service endpoint; URLMapping gives each its URL.
 */
public enum RequestType {
	login, vehicleListOfUser, vehicleAttribute, userInfo, updateVehicle, updatePassword,
	vehiclesPosition, faultInfo, realSearch, vehicleStatus, doorLock, doorUnlock, blink,
	engineOpen, engineClose, airOpen, airClose, backDoorOpen, backDoorClose, windowUnlock,
	windowLock, skylightOpen, skylightClose, getDestinationList, addDestinationPoi,
	deleteDestination, setDestinationLevel, sendToCar, getMaintenance, addOrUpdateMaintenance,
	get4SDataList, getMy4sList, getMy4sInfo, changeMy4s, deleteMy4S, addShopToMy4S,
	getIllegalList, getTripList, deleteTrip, getMessageList, openMessage, getMessageCount,
	/**
	 * commandStatus and getcommandstatusredis both poll a command's execution, and the data store
	 * keeps their replies in one shared slot.
	 */
	deleteMessage, deleteAllMessageAll, upgradeapp, kickTbox, commandStatus,
	getcommandstatusredis, authenticate, sendValidCode, testValidCode, testCustomerInfo, addPic,
	customerRegister
}
