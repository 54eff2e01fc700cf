/*
 * Feeds a RecyclerView with room offers. Each row is inflated from item_hotel_room, its widgets
 * are filled by the generated binder, and ViewHolder.bind shows the room picture, name and a
 * two-decimal inclusive price with its currency. Taps on the book button and on the picture are
 * passed, with the row's current adapter position, to an optional OnRoomInteractionListener that
 * can be replaced at any time.
 */
package com.welvolin.goru.ui.content.hotel.booking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.ImageLoader;
import com.welvolin.goru.data.model.AgodaRoom;
import com.welvolin.goru.data.model.Rate;
import com.welvolin.goru.data.model.Room;

import java.util.List;

public class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder read whatever the
     * caller's list holds at that moment.
     */
    private List<AgodaRoom> data;
    private OnRoomInteractionListener onRoomInteractionListener;

    public RoomListAdapter(Context context, List<AgodaRoom> data, OnRoomInteractionListener onRoomInteractionListener) {
        this.context = context;
        this.data = data;
        this.onRoomInteractionListener = onRoomInteractionListener;
    }

    public void setOnRoomInteractionListener(OnRoomInteractionListener onRoomInteractionListener) {
        this.onRoomInteractionListener = onRoomInteractionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params from the XML apply.
        View hotelRoomView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotel_room, parent, false);
        return new ViewHolder(hotelRoomView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AgodaRoom room = data.get(position);
        holder.bind(room);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.image_background)
        ImageView backgroundImageView;
        @Bind(R.id.text_title)
        TextView titleTextView;
        @Bind(R.id.text_price)
        TextView priceTextView;
        @Bind(R.id.button_book)
        Button bookButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are reused across rows, so each call replaces both click listeners, which then
         * capture the new agodaRoom.
         */
        public void bind(final AgodaRoom agodaRoom) {
            Room room = agodaRoom.getRoom();
            ImageLoader.loadUrlToImageView(context, room.getHotelRoomTypePicture(), backgroundImageView);
            titleTextView.setText(room.getHotelRoomTypeName());
            String currency = agodaRoom.getCurrency();
            Rate rate = agodaRoom.getRate();
            // The inclusive rate arrives as a string: for example "1234.5" parses to 1234.5 and
            // formats as "1234.50", while a non-numeric value throws NumberFormatException. The
            // format uses the default locale, so the decimal separator can be a comma.
            String price = String.format("%.2f", Double.parseDouble(rate.getInclusive()));
            priceTextView.setText(String.format("%s %s", price, currency));
            bookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time, so it follows later moves and may
                    // be RecyclerView.NO_POSITION if the row is pending removal.
                    handleBookButtonClick(agodaRoom, getAdapterPosition());
                }
            });
            backgroundImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBookingDetailClick(agodaRoom, getAdapterPosition());
                }
            });
        }

    }

    /**
     * A null listener turns the tap into a no-op.
     */
    private void handleBookButtonClick(AgodaRoom room, int adapterPosition) {
        if (onRoomInteractionListener != null) {
            onRoomInteractionListener.onHotelBookingRequested(room, adapterPosition);
        }
    }

    private void handleBookingDetailClick(AgodaRoom room, int adapterPosition) {
        if (onRoomInteractionListener != null) {
            onRoomInteractionListener.onHotelDetailRequested(room, adapterPosition);
        }
    }

    public interface OnRoomInteractionListener {
        void onHotelBookingRequested(AgodaRoom room, int position);

        void onHotelDetailRequested(AgodaRoom room, int position);
    }
}
